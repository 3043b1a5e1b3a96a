/*
 * Click callback, in the Function1<ThemePageItem, Unit> form that ExitAppAdapter takes. It opens
 * the tapped theme's detail screen from RedeemDialogFragment, then closes the dialog and logs a
 * "card_click" event.
 */
package ui.promo;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailIntents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.Analytics;

public final class RedeemItemClickAction extends Lambda implements Function1 {
    public final  RedeemDialogFragment redeemFragment;

    public RedeemItemClickAction(RedeemDialogFragment redeemDialogFragment) {
        super(1);
        this.redeemFragment = redeemDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ThemePageItem themePageItem = (ThemePageItem) obj;
        Intrinsics.checkNotNullParameter(themePageItem, "it");
        PageItem pageItem = themePageItem.getPageItem();
        RedeemDialogFragment redeemDialogFragment = this.redeemFragment;
        FragmentActivity requireActivity = redeemDialogFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        Intent intent = ThemeDetailIntents.newItemIntent(requireActivity, pageItem.toItem(), "redeem_pop", "redeem", 0, "");
        // setFlags replaces any flags newItemIntent set instead of adding to them; CLEAR_TOP
        // finishes the activities above an existing instance of the target.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Context context = redeemDialogFragment.getContext();
        // Without a context the launch is skipped, but the dialog is still dismissed and the click
        // is still reported.
        if (context != null) {
            context.startActivity(intent);
        }
        redeemDialogFragment.dismissAllowingStateLoss();
        Analytics.reportEvent(redeemDialogFragment.getContext(), "redeem_pop", "card_click");
        return Unit.INSTANCE;
    }
}

/*
 * Kotlin callback that ends the subtitle loading state on the sticker content screen and shows the
 * subtitle text it is given.
 */
package app.ui.listeners;

import android.view.View;

import com.bralerix.ui.Sticker2ContentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetSubtitleAction extends Lambda<Unit> implements Function1<String, Unit> {

    public SetSubtitleAction(Sticker2ContentActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Unit invoke(String subtitle) {
        // The loading indicator is hidden first, so it disappears even when a null or blank
        // subtitle returns early and leaves the existing text unchanged.
        Sticker2ContentActivity.getBinding(this.activity).subtitleLoading.setVisibility(View.GONE);
        if (subtitle == null || kotlin.text.StringsKt.isBlank(subtitle)) {
            return Unit.INSTANCE;
        }
        Sticker2ContentActivity.getBinding(this.activity).subtitleView.setText(subtitle);
        return Unit.INSTANCE;
    }

    public final Sticker2ContentActivity activity;
}

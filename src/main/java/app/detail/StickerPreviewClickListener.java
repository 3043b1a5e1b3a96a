/*
 * Opens a ZalteLinDialog for one sticker element when its thumbnail is tapped. The listener passes
 * the sticker and the element to the dialog as arguments. The dialog is shown through the support
 * FragmentManager of the activity that hosts the tapped view.
 */
package app.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.sticker.preview.ZalteLinDialog;

import com.bralerix.data.model.ResStickerElement;
import com.bralerix.data.model.ResStickerItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens ZalteLinDialog for one element of a sticker. The sticker and element are captured
 * when the listener is built, so later changes to the adapter's selection are not seen.
 */
public final class StickerPreviewClickListener implements View.OnClickListener {
    public final ResStickerItem sticker;
    public final ResStickerElement element;

    @Override
        public final void onClick(View it) {
            ResStickerItem resStickerItem = sticker;
            ResStickerElement resElement = element;
            // checkNotNullParameter throws a NullPointerException when element is null, so element
            // is required. The sticker, by contrast, may be null and is handled just below.
            Intrinsics.checkNotNullParameter(resElement, "$element");
            // With no sticker the tap does nothing, so no dialog opens without one.
            if (resStickerItem == null) {
                return;
            }
            Context context = it.getContext();
            // The view's context must itself be a FragmentActivity. A context that only wraps an
            // activity fails the instanceof check, and the tap is dropped.
            FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (fragmentActivity == null) {
                return;
            }
            ZalteLinDialog.Companion companion = ZalteLinDialog.Companion;
            Bundle bundle = new Bundle();
            // Putting both values in the arguments Bundle lets them survive when the
            // FragmentManager recreates the dialog, for example after a configuration change.
            bundle.putParcelable("extra_sticker_res", resStickerItem);
            bundle.putParcelable("extra_sticker_element", resElement);
            ZalteLinDialog detailDialog = new ZalteLinDialog();
            detailDialog.setArguments(bundle);
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            // Each tap builds and shows a new dialog instance under the tag "StickerPreview".
            detailDialog.show(supportFragmentManager, "StickerPreview");
        }

    public StickerPreviewClickListener(ResStickerItem parameter, ResStickerElement parameter1) {
        this.sticker = parameter;
        this.element = parameter1;
    }
}

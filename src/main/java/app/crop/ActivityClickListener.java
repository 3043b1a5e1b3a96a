/*
 * A click listener shared by two screens and selected by an integer kind. Kind 0 crops the image
 * inside the crop border view into a new bitmap and starts a coroutine in the view model's scope.
 * If the view holds no bitmap, the view model's uri is set to null instead. Any other kind acts on
 * the theme detail screen: in setup mode it opens the tryout, otherwise it finishes the activity.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import base.BindingActivity;

import app.binding.CropViewBinding;

import com.lyft.android.scissors.CropBorderView;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import cropper.CropViewport;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    public final BindingActivity activity;
    /**
     * Picks the branch in onClick; activity must be an ImageCropActivity for 0 and a
     * ThemeDetailActivity otherwise, or the cast throws ClassCastException.
     */
    public final int kind;

    public ActivityClickListener(BindingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Crops the image inside the border and hands it to the view model.
                ImageCropActivity cropActivity = (ImageCropActivity) activity;
                int defaultValue = ImageCropActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(cropActivity, "this$0");
                Bitmap bitmap = null;
                CropBorderView cropBorderView = ((CropViewBinding) cropActivity.getBinding()).cropBorderView;
                Bitmap bitmapCopy = cropBorderView.g;
                // With no source bitmap in the view, bitmap stays null and the branch below clears
                // the uri.
                if (bitmapCopy != null) {
                    Bitmap.Config config = bitmapCopy.getConfig();
                    if (config == null) {
                        // getConfig can return null for some bitmap formats, so ARGB_8888 is used
                        // as the fallback.
                        config = Bitmap.Config.ARGB_8888;
                    }
                    CropViewport viewport = cropBorderView.c;
                    int height = viewport.height;
                    int width = viewport.width;
                    Bitmap cropped = Bitmap.createBitmap(width, height, config);
                    Canvas canvas = new Canvas(cropped);
                    // Shifts the canvas so the centred viewport lands at the origin; a 1080 by
                    // 1920 view with a 900 by 900 viewport moves by -90 and -510.
                    canvas.translate(-((cropBorderView.getWidth() - width) / 2), -((cropBorderView.getHeight() - height) / 2));
                    cropBorderView.a(canvas);
                    bitmap = cropped;
                }
                ImageCropViewModel viewModel = cropActivity.getViewModel();
                Context applicationContext = cropActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                Objects.requireNonNull(viewModel);
                if (bitmap == null) {
                    // Posting null lets observers know that no crop was made.
                    viewModel.uriData.setValue(null);
                    return;
                } else {
                    final Bitmap croppedBitmap = bitmap;
                    // The work runs in viewModelScope, so it is cancelled when the view model is
                    // cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ApplyCropCoroutine(viewModel, applicationContext, croppedBitmap).run((kotlin.coroutines.Continuation) cont));
                    return;
                }
            }
            default: {
                ThemeDetailActivity detailActivity = (ThemeDetailActivity) activity;
                ThemeDetailActivity.IntentFactory themeViewModelStore = ThemeDetailActivity.companion;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // In setup mode the button opens the tryout; otherwise it just closes the screen.
                if (detailActivity.isSetupMode()) {
                    detailActivity.openTryout();
                    return;
                } else {
                    detailActivity.finish();
                    return;
                }
            }
        }
    }
}

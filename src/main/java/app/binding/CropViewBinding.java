/*
 * Holds direct references to the views of a crop screen: the root frame, a confirm button and the
 * CropBorderView crop frame. Callers reach these views as fields instead of looking them up by id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.lyft.android.scissors.CropBorderView;

public final class CropViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final CropBorderView cropBorderView;

    public CropViewBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton confirmButton,
                           @NonNull CropBorderView cropBorderView) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cropBorderView = cropBorderView;
    }

    /**
     * Under the ViewBinding contract this is the outermost view of the bound hierarchy, here the
     * FrameLayout passed in as rootView.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}

/*
 * Abstract base that holds six views of a keyboard try-out screen and two bindable variables, a
 * click listener and a visibility flag. A subclass such as KeyboardTryEditBinding fills in the
 * views through this constructor and implements the setters that push the variables onto them.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class KeyboardTryBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatEditText etKeyboardTry;
    @NonNull
    public final AppCompatTextView ivBtnSettings;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final AppCompatImageView icRename;
    @NonNull
    public final View viewKeyboardTryEditBackground;
    /**
     * Written by the subclass setters and read in the subclass's executeBindings. Both fields are
     * public, so callers can read the last value set.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public boolean mVisible;
    public final static int noFlags = 0;

    public KeyboardTryBaseBinding(Object _bindingComponent, View _root,
                                  FrameLayout adContainer, AppCompatEditText etKeyboardTry, AppCompatTextView ivBtnSettings,
                                  ImageView ivClose, AppCompatImageView icRename, View viewKeyboardTryEditBackground) {
        // The 0 tells ViewDataBinding that this binding observes no fields. This matches
        // KeyboardTryEditBinding, whose onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.adContainer = adContainer;
        this.etKeyboardTry = etKeyboardTry;
        this.ivBtnSettings = ivBtnSettings;
        this.ivClose = ivClose;
        this.icRename = icRename;
        this.viewKeyboardTryEditBackground = viewKeyboardTryEditBackground;
    }

    /**
     * @param ClickListener The data binding variable value.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    /**
     * @param Visible The data binding variable value.
     */
    public abstract void setVisible(boolean Visible);

}

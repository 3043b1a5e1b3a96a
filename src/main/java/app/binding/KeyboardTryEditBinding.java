/*
 * Binds a click listener and a visibility flag onto a keyboard try-out screen. The listener goes
 * to the settings, close and rename views, and the flag shows or hides the close view. Setters set
 * a bit in mDirtyFlags and request a rebind. executeBindings takes the bits under the lock and
 * updates only what changed. All views come from a 7-slot array built by mapBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class KeyboardTryEditBinding extends KeyboardTryBaseBinding {

    /**
     * Layout ids fill slots 4 to 6, while slots 0 to 3 are the views whose tags the constructor
     * clears. Slot numbers must stay in step with the casts below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.view_keyboard_try_edit_background, 4);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.et_keyboard_try, 5);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.adContainer, 6);
    }

    public KeyboardTryEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 must cover the highest slot read below, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private KeyboardTryEditBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                   Object[] bindings) {
        // Argument order follows the KeyboardTryBaseBinding constructor: ad container, edit text,
        // settings, close, rename, then background view.
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.view.View) bindings[4]
        );
        this.ivBtnSettings.setTag(null);
        this.ivClose.setTag(null);
        this.icRename.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The first pass is a full one, because invalidateAll sets 0x4 and both masks in
        // executeBindings, 0x5 and 0x6, include it.
        invalidateAll();
    }

    /**
     * The bits are 0x1 for the click listener, 0x2 for visible and 0x4 for everything. Assigning
     * 0x4 replaces any other pending bits, which it already covers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Id 7 sets the listener and id 4 sets the flag; any other id returns false. The flag must
     * arrive as a non-null Boolean, because the cast unboxes it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets bit 0x1, notifies with id 7 to match setVariable, and schedules a
     * rebind.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Flags are copied and zeroed under the lock, so bits set by a setter during this pass wait
     * for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerValue = null;
        boolean visibleValue = false;
        int visible_VISIBLE_GONE = 0;

        clickListenerValue = mClickListener;
        visibleValue = mVisible;

        // Example: setVisible(false) alone gives dirtyFlags 0x2. The 0x6 mask matches, so ivClose
        // becomes GONE. The 0x5 mask fails, so the listeners are not reassigned.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(visibleValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                visible_VISIBLE_GONE = (visibleValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The same listener serves three views, so it must tell them apart by the clicked
            // view.
            this.ivBtnSettings.setOnClickListener(clickListenerValue);
            this.ivClose.setOnClickListener(clickListenerValue);
            this.icRename.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivClose.setVisibility(visible_VISIBLE_GONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

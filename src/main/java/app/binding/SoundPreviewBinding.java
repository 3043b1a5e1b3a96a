/*
 * Connects a sound preview screen's views to four variables (a progress value, a click listener, a
 * loading flag and a subtitle) and applies their changes in deferred batches. Each setter stores
 * its value, sets one bit in mDirtyFlags under the object lock and requests a rebind;
 * executeBindings later takes and clears the bits and touches only the views whose bits are set,
 * with bit 32 standing for all. The constructor resolves views once through mapBindings and ends
 * with invalidateAll, so the first pass fills every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ikeyboard.theme.simple.chat.R;

public final class SoundPreviewBinding extends BaseSoundPreviewBinding {

    /**
     * Pins layout view ids to slots 10 to 17 of the bindings array; slots 0 to 9 come from
     * mapBindings itself, and the constructor's casts assume exactly this numbering.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final Group group;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Pending-update bits: 1 progress, 2 listener, 4 loading, 16 subtitle, 32 all. Setters OR bits
     * in; executeBindings reads and zeroes them.
     */
    public long mDirtyFlags;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.view_action_divider, 10);
        viewIdMap.put(R.id.tv_sound_applied, 11);
        viewIdMap.put(R.id.sv_content_container, 12);
        viewIdMap.put(R.id.fl_download_mode, 13);
        viewIdMap.put(R.id.iv_download_complete, 14);
        viewIdMap.put(R.id.iv_sound_preview_bg, 15);
        viewIdMap.put(R.id.iv_sound_icon, 16);
        viewIdMap.put(R.id.ad_container, 17);
    }

    public SoundPreviewBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        // The size 18 is one past the highest slot, 17, in viewIdMap, so every index the private
        // constructor reads is in range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap));
    }

    // The views are mapped once and shared by all the lookups below.
    private SoundPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The order must match the base constructor's parameters; two views of the same type
        // swapped here would still compile but bind the wrong view.
        super(bindingComponent, root, (FrameLayout) bindings[17], (FrameLayout) bindings[13], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[2], (ProgressBar) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (View) bindings[10]);
        this.mDirtyFlags = -1L;
        this.downloadIcon.setTag(null);
        this.applyIcon.setTag(null);
        this.shareIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.group = (Group) bindings[7];
        this.group.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.downloadProgress.setTag(null);
        this.subtitleText.setTag(null);
        this.appliedText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a bit set here cannot
            // be lost between that read and the reset.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(2);
        // Only schedules executeBindings, so several setters called in a row share a single pass
        // over the views.
        super.requestRebind();
    }

    @Override
    public final void setProgressValue(int progressValue) {
        this.progress = progressValue;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setLoadingVisible(boolean loadingVisible) {
        this.loading = loadingVisible;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void setActionClickListener(@Nullable android.view.View.OnClickListener actionClickListener) {
        this.listener = actionClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        int progressValue;
        android.view.View.OnClickListener actionClickListener;
        boolean loadingVisible;
        String subtitle;
        int loadingVisibleGroupVISIBLEGONE = 0;
        // Taking and clearing under one lock means a setter running during this pass marks its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        progressValue = this.progress;
        actionClickListener = this.listener;
        loadingVisible = this.loading;
        subtitle = this.subtitle;
        // Example: after only setLoadingVisible(false) the flags are 4; 4 & 36 is nonzero, so the
        // value becomes 8, View.GONE (0 is View.VISIBLE), while 4 & 34, 4 & 33 and 4 & 48 are
        // zero, leaving listeners, progress and subtitle untouched.
        if ((dirtyFlags & 36L) != 0L) {
            if ((dirtyFlags & 36L) != 0L) {
                if (loadingVisible) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if (loadingVisible) {
                loadingVisibleGroupVISIBLEGONE = 0;
            } else {
                loadingVisibleGroupVISIBLEGONE = 8;
            }
        }

        // One listener is set on all five views, so it has to tell them apart itself.
        if ((dirtyFlags & 34L) != 0L) {
            this.downloadIcon.setOnClickListener(actionClickListener);
            this.applyIcon.setOnClickListener(actionClickListener);
            this.shareIcon.setOnClickListener(actionClickListener);
            this.appliedText.setOnClickListener(actionClickListener);
            this.durationText.setOnClickListener(actionClickListener);
        }

        if ((dirtyFlags & 36L) != 0L) {
            this.group.setVisibility(loadingVisibleGroupVISIBLEGONE);
            this.progressBar.setVisibility(loadingVisibleGroupVISIBLEGONE);
        }

        if ((dirtyFlags & 33L) != 0L) {
            this.downloadProgress.setProgress(progressValue);
        }

        if ((dirtyFlags & 48L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough: every mask in executeBindings includes 32, so this bit
            // alone forces all updates.
            this.mDirtyFlags = 32L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Ids 3, 7, 5 and 2 reach the matching setters and return true; ids not in the chain
        // return false. The casts need the right type: a wrong one throws ClassCastException, and
        // null for the Integer or Boolean ids throws NullPointerException when unboxed.
        if (3 == variableId) {
            this.setProgressValue((Integer) variable);
        }
        else if (7 == variableId) {
            this.setActionClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            this.setLoadingVisible((Boolean) variable);
        }
        else if (8 == variableId) {
            ((Boolean) variable).booleanValue();
        }
        else if (2 == variableId) {
            this.setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}

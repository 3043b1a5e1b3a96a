/*
 * Binds a download screen's views to four values: a font name, a progress number, a click listener
 * and a downloading flag. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings later copies only the dirty values onto the views. The constructor has
 * mapBindings collect the layout's views into an eighteen-slot array, passes them to the base
 * class, clears their tags and calls invalidateAll, so the first pass binds everything. The dirty
 * flags are only read and changed under the object's lock, so a bit set during a pass survives for
 * the next one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ikeyboard.theme.simple.chat.R;

public final class ZalleRioDownloadBindingImpl extends ZalleRioDownloadBindingBase  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 to 17 of the bindings array, so mapBindings can place views
        // that have an id but no binding tag; the lower slots are filled from the views' binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_action_divider, 9);
        sViewsWithIds.put(R.id.tv_cool_font_applied, 10);
        sViewsWithIds.put(R.id.sv_content_container, 11);
        sViewsWithIds.put(R.id.fl_download_mode, 12);
        sViewsWithIds.put(R.id.iv_download_complete, 13);
        sViewsWithIds.put(R.id.view_cool_font_content, 14);
        sViewsWithIds.put(R.id.tv_cool_font_title, 15);
        sViewsWithIds.put(R.id.tv_cool_font_content, 16);
        sViewsWithIds.put(R.id.ad_container, 17);
    }
    /**
     * These two views exist only in this class: a ConstraintLayout Group at slot 7 and a progress
     * bar at slot 8, both shown or hidden by the downloading flag.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView7;
    @NonNull
    public final android.widget.ProgressBar mboundView8;
    // Dirty bits: 0x1 font name, 0x2 progress, 0x4 click listener, 0x8 downloading, 0x10 full rebind
    public long mDirtyFlags = -1L;

    public ZalleRioDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the highest slot, 17, plus one. Null for the included layouts means no
        // nested layout is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ZalleRioDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot, for example bindings[17] is the view whose id maps to 17 and
        // bindings[1] the view tagged for slot 1. A layout whose view there has another type fails
        // at these casts with ClassCastException.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[14]
            );
        // The binding tags were only needed by mapBindings; clearing them leaves the views without
        // leftover tag values.
        this.backIcon.setTag(null);
        this.downloadIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.downloadButtonText.setTag(null);
        this.applyButtonText.setTag(null);
        this.fontNameText.setTag(null);
        // Stores this binding on the root view, so the binding can later be retrieved from it.
        setRootTag(root);
        // Without this first full bind, the views would show layout defaults until some setter
        // ran.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it, and every mask in executeBindings includes
                // 0x10. For example, 0x10 & 0x12 is nonzero, so the next pass updates the
                // listeners, visibility, progress and text.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x10 from invalidateAll, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2, 3, 7 and 5 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller knows this binding has no such variable.
        if (2 == variableId) {
            setFontName((String) variable);
        }
        else if (3 == variableId) {
            setProgress((Integer) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDownloading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFontName(@Nullable String FontName) {
        // The value is stored before the bit is set, so a pass that sees bit 0x1 reads the new
        // name. Only the 0x11 text step reacts to that bit.
        this.fontName = FontName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setProgress(int Progress) {
        // Bit 0x2 is tested only by the 0x12 mask, so a progress change reruns just the progress
        // bar update.
        this.progress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setDownloading(boolean Downloading) {
        // Bit 0x8 matches the 0x18 mask, which drives both the visibility computation and the two
        // setVisibility calls.
        this.downloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x4 reaches the listener step through mask 0x14. A null listener is passed on as is,
        // which removes the previous listener from the four views.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to and false
        // is always returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // leaves a fresh bit for the next pass instead of having it cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so every view in this pass sees the same value.
        String fontName = this.fontName;
        int progress = this.progress;
        View.OnClickListener clickListener = this.clickListener;
        boolean downloading = this.downloading;
        // 0 is View.VISIBLE, so the two views are shown unless downloading is false.
        int downloadingVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
                if ((dirtyFlags & 0x18L) != 0) {
                    if (downloading) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // With downloading false the visibility becomes GONE, so the Group at slot 7 and
                // the progress bar at slot 8 show only during a download.
                if (!downloading) {
                    downloadingVisibility = View.GONE;
                }
        }
        // Mask 0x14 means listener or full rebind. All four views share one listener, which tells
        // them apart by the View it receives.
        if ((dirtyFlags & 0x14L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.downloadIcon.setOnClickListener(clickListener);
            this.downloadButtonText.setOnClickListener(clickListener);
            this.applyButtonText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView7.setVisibility(downloadingVisibility);
            this.mboundView8.setVisibility(downloadingVisibility);
        }
        // With progress 40 and dirtyFlags 0x2, only this step runs and downloadProgressBar is set
        // to 40; the visibility, listener and text steps are skipped.
        if ((dirtyFlags & 0x12L) != 0) {
            this.downloadProgressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids a needless relayout.
            TextViewBindingAdapter.setText(this.fontNameText, fontName);
        }
    }

}

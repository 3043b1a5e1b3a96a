/*
 * Binds four values onto the views of a detail screen built on ZalleRioDetailBinding: a download
 * progress, a shared click listener, a downloading flag and a font name. Each setter records its
 * value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings later takes those
 * bits and touches only the views whose bits are set. The constructor pulls every view out of one
 * 20-slot array from mapBindings, hands most of them to the superclass and keeps the downloading
 * group and its progress bar here. Every read and write of mDirtyFlags inside the methods happens
 * under synchronized(this).
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class EmoticonDetailBinding extends ZalleRioDetailBinding {

    /**
     * Maps layout view ids to slots 9 to 19 of the bindings array, while slots 0 to 8 hold the
     * views whose tags the constructor clears. Changing a slot number here needs the same change
     * in the casts of the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.view_action_divider, 9);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.tv_emoticon_added, 10);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.sv_content_container, 11);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.iv_download_complete, 12);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.view_emoticon_content_bg, 13);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.view_emoticon_content_placeholder, 14);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.rv_emoticon_content, 15);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.iv_emoticon_icon, 16);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.tv_emoticon_name, 17);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.view_emoticon_name_placeholder, 18);
        sViewsWithIds.put(com.ikeyboard.theme.simple.chat.R.id.ad_container, 19);
    }
    @NonNull
    public final androidx.constraintlayout.widget.Group downloadingGroup;
    @NonNull
    public final android.widget.ProgressBar downloadingProgressBar;

    public EmoticonDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must cover the highest slot read below, which is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private EmoticonDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
                                  Object[] bindings) {
        // These arguments must follow the superclass constructor's parameter order. A wrong slot
        // fails at runtime with ClassCastException if the types differ, or quietly wires the wrong
        // view if the types match.
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[18]
        );
        // Clears the tags on the views in slots 0 to 8 once they are in the array; setRootTag then
        // stores this binding on the root.
        this.firstActionIcon.setTag(null);
        this.secondActionIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.downloadingGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.downloadingGroup.setTag(null);
        this.downloadingProgressBar = (android.widget.ProgressBar) bindings[8];
        this.downloadingProgressBar.setTag(null);
        this.downloadProgress.setTag(null);
        this.fontNameText.setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        setRootTag(root);
        // Makes the first pass a full one, because invalidateAll sets bit 0x10 and every mask in
        // executeBindings contains that bit.
        invalidateAll();
    }

    /**
     * Bit 0x10 means rebind everything: masks 0x11, 0x12, 0x14 and 0x18 all contain it, so the
     * next pass sets progress, listeners, visibility and text. Assigning the value replaces any
     * pending bits, and 0x10 already covers what those bits did.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Stays true from the moment a setter or invalidateAll sets a bit until executeBindings zeroes
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are tracked, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches by variable id: 3 is progress, 7 the click listener, 5 downloading and 2 the font
     * name. Any other id returns false and changes nothing. For ids 3 and 5 the value must be a
     * non-null Integer or Boolean, because the cast unboxes it and null would throw
     * NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setProgress((int) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setDownloading((boolean) variable);
        }
        else if (2 == variableId) {
            setFontName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter here stores its value and sets its own bit: progress 0x1, listener 0x2,
     * downloading 0x4, font name 0x8. It then notifies with the same id that setVariable uses and
     * requests a rebind.
     */
    @Override
    public void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDownloading(boolean Downloading) {
        this.mDownloading = Downloading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setFontName(@Nullable java.lang.String FontName) {
        this.mFontName = FontName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags in one locked step. A setter that runs during the pass therefore
     * sets bits for a following pass instead of having them lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int progressValue = 0;
        android.view.View.OnClickListener clickListenerValue = null;
        boolean downloadingValue = false;
        int downloading_VISIBLE_GONE = 0;
        java.lang.String fontNameValue = null;

        progressValue = mProgress;
        clickListenerValue = mClickListener;
        downloadingValue = mDownloading;
        fontNameValue = mFontName;

        // Example: setDownloading(false) alone leaves dirtyFlags at 0x4. The 0x14 mask matches, so
        // the group and the progress bar get View.GONE. The 0x12, 0x11 and 0x18 masks fail, so
        // listeners, progress and text stay as they were.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(downloadingValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                downloading_VISIBLE_GONE = (downloadingValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // One listener goes to all four action views, so it must tell them apart by the
            // clicked view. Passing null clears the handler on all four.
            this.firstActionIcon.setOnClickListener(clickListenerValue);
            this.secondActionIcon.setOnClickListener(clickListenerValue);
            this.firstActionText.setOnClickListener(clickListenerValue);
            this.secondActionText.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.downloadingGroup.setVisibility(downloading_VISIBLE_GONE);
            this.downloadingProgressBar.setVisibility(downloading_VISIBLE_GONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.downloadProgress.setProgress(progressValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.fontNameText, fontNameValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass, so the first rebind is a full one.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}

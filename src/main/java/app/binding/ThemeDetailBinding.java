/*
 * Drives the views of a detail screen through data binding. Each setter stores its value, marks a
 * bit in dirtyFlags and requests a rebind, and executeBindings later updates only the views whose
 * bits are set. The constructor maps the layout's views into a 23-slot array, hands most of them
 * to the base class and clears their tags. It then calls invalidateAll, so the first pass binds
 * every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bralerix.widget.RatioImageView;

public final class ThemeDetailBinding extends ThemeDetailBindingBase {

    /**
     * Lets mapBindings place the views with these ids in slots 15 to 22 of the bindings array;
     * slots 0 to 14 are filled from the layout's binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.view_action_divider, 15);
        viewIdIndexes.put(R.id.tv_ad_unlock, 16);
        viewIdIndexes.put(R.id.tv_theme_applied, 17);
        viewIdIndexes.put(R.id.adContainer, 18);
        viewIdIndexes.put(R.id.rl_content_container, 19);
        viewIdIndexes.put(R.id.view_author_name_placeholder, 20);
        viewIdIndexes.put(R.id.tv_theme_size, 21);
        viewIdIndexes.put(R.id.iv_download_complete, 22);
    }

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final Group downloadGroup;

    @NonNull
    public final ProgressBar progressBar;
    /**
     * Bits of pending changes: 0x1 progress, 0x2 applied, 0x4 click listener, 0x8 ad unlock label,
     * 0x10 section visible, 0x20 progress visible, 0x40 description, and 0x80 a full invalidate.
     * The field starts at -1, with every bit set, and the constructor's invalidateAll replaces
     * that with 0x80.
     */
    public long dirtyFlags = -1L;

    private static Object[] bindings(DataBindingComponent component, View root) {
        return ViewDataBinding.mapBindings(component, root, 23, null, viewIdIndexes);
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs after this block sets its
        // bit again and requests its own rebind, so its change is not dropped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read into locals once, so every view in this pass sees the same snapshot.
        int progress = mProgress;
        boolean applied = mApplied;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String adUnlockLabel = mAdUnlockLabel;
        boolean sectionVisible = mSectionVisible;
        boolean progressVisible = mProgressVisible;
        java.lang.String description = mDescription;
        int androidxDatabindingViewDataBindingSafeUnboxProgressVisible0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxApplied1Androidx0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSectionVisible2Androidx = 0;

        // Each visibility is worked out only when its own bit or the 0x80 bit is set. True gives 0
        // (View.VISIBLE) and false gives 8 (View.GONE). For example, setApplied(false) sets 0x2,
        // 0x2 & 0x82 is nonzero, and downloadGroup becomes GONE.
        if ((dirtyFlags & 0x82L) != 0) {
            if ((dirtyFlags & 0x82L) != 0) {
                if (applied) {
                    dirtyFlags |= 0x2000L;
                    androidxDatabindingViewDataBindingSafeUnboxApplied1Androidx0 = 0;
                } else {
                    dirtyFlags |= 0x1000L;
                    androidxDatabindingViewDataBindingSafeUnboxApplied1Androidx0 = 8;
                }
            }

        }
        if ((dirtyFlags & 0x90L) != 0) {
            if ((dirtyFlags & 0x90L) != 0) {
                if (sectionVisible) {
                    dirtyFlags |= 0x200L;
                    androidxDatabindingViewDataBindingSafeUnboxSectionVisible2Androidx = 0;
                } else {
                    dirtyFlags |= 0x100L;
                    androidxDatabindingViewDataBindingSafeUnboxSectionVisible2Androidx = 8;
                }
            }

        }
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (progressVisible) {
                    dirtyFlags |= 0x800L;
                    androidxDatabindingViewDataBindingSafeUnboxProgressVisible0 = 0;
                } else {
                    dirtyFlags |= 0x400L;
                    androidxDatabindingViewDataBindingSafeUnboxProgressVisible0 = 8;
                }
            }

        }

        // Every mask includes 0x80, so after invalidateAll every branch runs. A single setter such
        // as setClickListener (0x4) reaches only its own branch, which puts the same listener,
        // possibly null, on all eight clickable views.
        if ((dirtyFlags & 0x84L) != 0) {
            this.backIcon.setOnClickListener(clickListener);
            this.downloadIcon.setOnClickListener(clickListener);
            this.shareIcon.setOnClickListener(clickListener);
            this.completeIcon.setOnClickListener(clickListener);
            this.adUnlockText.setOnClickListener(clickListener);
            this.priceText.setOnClickListener(clickListener);
            this.applyText.setOnClickListener(clickListener);
            this.overlayView.setOnClickListener(clickListener);
        }
        // contentGroup and contentView share the section visibility, so they are shown or hidden
        // together.
        if ((dirtyFlags & 0x90L) != 0) {
            this.contentGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSectionVisible2Androidx);
            this.contentView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSectionVisible2Androidx);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxProgressVisible0);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.downloadGroup.setVisibility(androidxDatabindingViewDataBindingSafeUnboxApplied1Androidx0);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.downloadProgress.setProgress(progress);
        }
        // TextViewBindingAdapter.setText returns early when the new text equals the current one,
        // so rebinding an unchanged label leaves the view alone.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.adUnlockText, adUnlockLabel);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
        }
    }


    /**
     * Maps the views first and forwards the array to the private constructor, because super(...)
     * must be its first call and needs the mapped views.
     */
    public ThemeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, bindings(bindingComponent, root));
    }

    private ThemeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Hands eighteen mapped slots to the base class in its parameter order. Each cast throws
        // ClassCastException if a slot holds a different view type.
        super(bindingComponent, root
        , (FrameLayout) bindings[18], (RatioImageView) bindings[11]
        , (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[22]
        , (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]
        , (ProgressBar) bindings[14], (ProgressBar) bindings[8]
        , (RelativeLayout) bindings[19], (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[21], (View) bindings[15]
        , (View) bindings[3], (View) bindings[20]);
        TextView adUnlockView = (TextView) bindings[16];
        // Clears the tags on the tagged views once they are mapped. setRootTag then marks root
        // with this binding so DataBindingUtil can find it from the view.
        this.backIcon.setTag(null);
        this.downloadIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.completeIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentGroup = (Group) bindings[10];
        this.contentGroup.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.downloadGroup = (Group) bindings[5];
        this.downloadGroup.setTag(null);
        this.contentView.setTag(null);
        this.downloadProgress.setTag(null);
        this.adUnlockText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceText.setTag(null);
        this.applyText.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        // Without this call the views would stay unbound until some setter runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any bits already pending are replaced. No update is
            // lost, because 0x80 is in every mask of executeBindings.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for an unknown id. Integer and Boolean
     * values are unboxed, so null for id 3, 5, 6 or 8 throws NullPointerException, and a value of
     * the wrong type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setProgress((java.lang.Integer) variable);
        } else if (6 == variableId) {
            setApplied((java.lang.Boolean) variable);
        } else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (1 == variableId) {
            this.mAdUnlockLabel = (java.lang.String) variable;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else if (5 == variableId) {
            setSectionVisible((java.lang.Boolean) variable);
        } else if (8 == variableId) {
            setProgressVisible((java.lang.Boolean) variable);
        } else if (2 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bits accumulate, so several setter calls made before the next bind are applied together
     * in one executeBindings pass.
     */
    @Override
    public final void setProgress(int Progress) {
        this.mProgress = Progress;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setApplied(boolean Applied) {
        this.mApplied = Applied;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setSectionVisible(boolean SectionVisible) {
        this.mSectionVisible = SectionVisible;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setProgressVisible(boolean ProgressVisible) {
        this.mProgressVisible = ProgressVisible;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Returns false for every field, so no observable field can trigger a rebind here; changes
     * arrive only through the setters.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

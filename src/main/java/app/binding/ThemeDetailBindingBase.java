/*
 * Abstract data-binding base that keeps final view references and protected value fields for a
 * subclass to fill. Its constructor receives eighteen views yet fills twenty-four fields, because
 * six fields are second names for views already passed in. Four concrete setters forward to the
 * abstract ones, so a subclass implements only the six abstract setters while the screen may call
 * either set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.bralerix.widget.RatioImageView;

/**
 * Base of the theme content layout's binding (activity_theme_content). The binding reaches its views under one set of
 * names and the screen under another; where both name one view, both fields hold it. The screen's setters pass to
 * the binding's variables: progress text is the description, waiting shows the ad-unlock group (applied), progress
 * shows the progress bar, a done action shows the content section.
 */
public abstract class ThemeDetailBindingBase extends ViewDataBinding {
    /**
     * Paired fields name one object: downloadIcon is previewImage, completeIcon is designerAvatar,
     * contentView is infoLayout, adUnlockText is designerName, secondaryAction is applyText and
     * tertiaryAction is priceText. Changing one changes what the other shows.
     */
    public final FrameLayout adContainer;
    public final RatioImageView previewImage;
    public final RatioImageView downloadIcon;
    public final AppCompatImageView designerAvatar;
    public final AppCompatImageView completeIcon;
    public final AppCompatImageView progressDoneView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView shareIcon;
    public final ProgressBar designerLoadingView;
    public final ProgressBar downloadProgress;
    public final RelativeLayout infoLayout;
    public final RelativeLayout contentView;
    public final AppCompatTextView designerName;
    public final AppCompatTextView adUnlockText;
    public final AppCompatTextView applyText;
    public final AppCompatTextView secondaryAction;
    public final AppCompatTextView primaryAction;
    public final AppCompatTextView priceText;
    public final AppCompatTextView tertiaryAction;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView downloadSize;
    public final View optionalLayout;
    public final View overlayView;
    public final View designerNamePlaceholder;

    /**
     * The protected value fields start at null, 0 and false until the subclass's setters store
     * into them.
     */
    protected int mProgress;
    protected boolean mApplied;
    protected View.OnClickListener mClickListener;
    protected String mAdUnlockLabel;
    protected boolean mSectionVisible;
    protected boolean mProgressVisible;
    protected String mDescription;

    protected ThemeDetailBindingBase(Object bindingComponent, View root, FrameLayout adContainer, RatioImageView previewImage,
            AppCompatImageView designerAvatar, AppCompatImageView progressDoneView, AppCompatImageView backIcon,
            AppCompatImageView shareIcon, ProgressBar designerLoadingView, ProgressBar downloadProgress, RelativeLayout infoLayout,
            AppCompatTextView designerName, AppCompatTextView applyText, AppCompatTextView primaryAction, AppCompatTextView priceText,
            AppCompatTextView descriptionText, AppCompatTextView downloadSize, View optionalLayout, View overlayView,
            View designerNamePlaceholder) {
        // Zero local fields, so ViewDataBinding observes no objects for this binding.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.previewImage = previewImage;
        // Gets the same view as previewImage, not a separate one.
        this.downloadIcon = previewImage;
        this.designerAvatar = designerAvatar;
        this.completeIcon = designerAvatar;
        this.progressDoneView = progressDoneView;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.designerLoadingView = designerLoadingView;
        this.downloadProgress = downloadProgress;
        this.infoLayout = infoLayout;
        this.contentView = infoLayout;
        this.designerName = designerName;
        this.adUnlockText = designerName;
        this.applyText = applyText;
        this.secondaryAction = applyText;
        this.primaryAction = primaryAction;
        this.priceText = priceText;
        this.tertiaryAction = priceText;
        this.descriptionText = descriptionText;
        this.downloadSize = downloadSize;
        this.optionalLayout = optionalLayout;
        this.overlayView = overlayView;
        this.designerNamePlaceholder = designerNamePlaceholder;
    }

    public abstract void setProgress(int progress);

    public abstract void setApplied(boolean applied);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setSectionVisible(boolean sectionVisible);

    public abstract void setProgressVisible(boolean progressVisible);

    public abstract void setDescription(@Nullable String description);

    /**
     * Forwards unchanged: setProgressText("45%") becomes setDescription("45%"), so the progress
     * text and the description are one value.
     */
    public void setProgressText(String text) {
        setDescription(text);
    }

    /**
     * Forwards as is: setShowWaiting(true) calls setApplied(true), so the waiting state and the
     * applied state are one flag.
     */
    public void setShowWaiting(boolean waiting) {
        setApplied(waiting);
    }

    public void setShowProgress(boolean show) {
        setProgressVisible(show);
    }

    /**
     * A finished action and a visible section are one flag: setActionDone(true) becomes
     * setSectionVisible(true).
     */
    public void setActionDone(boolean done) {
        setSectionVisible(done);
    }
}

/*
 * Gives the cool font detail layout typed fields and four bindable values (name, progress, click
 * listener and downloading flag), whose setters the subclass implements. The constructor takes
 * views already found in the layout, maps three of them onto the state-view names, and looks up
 * the progress text itself by id. setProgressText and setAllStateViewsHidden act on those views
 * directly, outside the bindable values.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ikeyboard.theme.simple.chat.R;

/**
 * The cool font detail layout (activity_cool_font_content) as ZalleRioDownloadBindingImpl binds it,
 * with the names the detail screen reads: the Add button (first state view, its progress and
 * progress text as the second) or Apply (third), and the applied mark when all three are hidden.
 */
public abstract class ZalleRioDownloadBindingBase extends ViewDataBinding {
    @Bindable
    public String fontName;
    @Bindable
    public int progress;
    @Bindable
    public View.OnClickListener clickListener;
    @Bindable
    public boolean downloading;

    public final FrameLayout adContainer;
    public final FrameLayout downloadModeLayout;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView completedView;
    public final ProgressBar downloadProgressBar;
    public final AppCompatTextView appliedText;
    public final AppCompatTextView applyButtonText;
    public final TextView tvContent;
    public final AppCompatTextView fontNameText;
    public final TextView tvTitle;
    public final AppCompatTextView downloadButtonText;
    public final View actionDivider;
    public final View contentView;
    public final View firstStateView;
    public final View secondStateView;
    public final View thirdStateView;
    public final TextView progressText;

    protected ZalleRioDownloadBindingBase(Object bindingComponent, View root, FrameLayout adContainer,
                                          FrameLayout downloadModeLayout, AppCompatImageView backIcon,
                                          AppCompatImageView downloadIcon, AppCompatImageView completedView,
                                          ProgressBar downloadProgressBar, AppCompatTextView appliedText,
                                          AppCompatTextView applyButtonText, TextView tvContent,
                                          AppCompatTextView fontNameText, TextView tvTitle,
                                          AppCompatTextView downloadButtonText, View actionDivider, View contentView) {
        // The 0 tells ViewDataBinding that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.downloadModeLayout = downloadModeLayout;
        this.backIcon = backIcon;
        this.downloadIcon = downloadIcon;
        this.completedView = completedView;
        this.downloadProgressBar = downloadProgressBar;
        this.appliedText = appliedText;
        this.applyButtonText = applyButtonText;
        this.tvContent = tvContent;
        this.fontNameText = fontNameText;
        this.tvTitle = tvTitle;
        this.downloadButtonText = downloadButtonText;
        this.actionDivider = actionDivider;
        this.contentView = contentView;
        // The three state names are aliases, not new views: firstStateView is the same object as
        // downloadButtonText, secondStateView as downloadModeLayout, and thirdStateView as
        // applyButtonText. Changing one therefore changes the other.
        this.firstStateView = downloadButtonText;
        this.secondStateView = downloadModeLayout;
        this.thirdStateView = applyButtonText;
        // The progress text is not a constructor argument; it is found under root by the id
        // tv_download_progress, so it depends on that id being in the inflated layout.
        this.progressText = root.findViewById(R.id.tv_download_progress);
    }

    public abstract void setFontName(@Nullable String fontName);

    public abstract void setProgress(int progress);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setDownloading(boolean downloading);

    /**
     * Writes straight to the progress text view; the bindable progress value is not touched.
     */
    public void setProgressText(String text) {
        progressText.setText(text);
    }

    /** With every state view hidden the font is applied: the applied mark shows. */
    public void setAllStateViewsHidden(boolean hidden) {
        // Only the applied mark changes here: true shows it and false removes it from layout with
        // GONE, while the three state views keep whatever visibility they had.
        appliedText.setVisibility(hidden ? View.VISIBLE : View.GONE);
    }
}

/*
 * Abstract data-binding base for the key sound preview. It keeps final references to thirteen of
 * the layout's views and declares four setters, for a subtitle, a progress value, a loading flag
 * and a click listener, which a subclass implements. Callers set those values through the setters,
 * and the public @Bindable fields hold what the subclass stores.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The key sound preview layout as SoundPreviewBinding binds it: its views in the order the binding
 * passes them, and the bound values its setters store.
 */
public abstract class BaseSoundPreviewBinding extends ViewDataBinding {
    /**
     * Until a setter runs, these fields keep Java defaults: a null subtitle, progress 0, loading
     * false and a null listener.
     */
    @Bindable
    public String subtitle;
    @Bindable
    public int progress;
    @Bindable
    public boolean loading;
    @Bindable
    public View.OnClickListener listener;

    /**
     * The view fields follow the constructor's parameter order. Five image views share
     * AppCompatImageView, four text views share AppCompatTextView and two containers share
     * FrameLayout, so a swapped argument compiles but binds the wrong view.
     */
    public final FrameLayout adContainer;
    public final FrameLayout downloadModeLayout;
    public final AppCompatImageView completeIcon;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView soundIcon;
    public final AppCompatImageView applyIcon;
    public final AppCompatImageView shareIcon;
    public final ProgressBar downloadProgress;
    public final AppCompatTextView durationText;
    public final AppCompatTextView soundAppliedText;
    public final AppCompatTextView appliedText;
    public final AppCompatTextView subtitleText;
    public final View actionDivider;

    protected BaseSoundPreviewBinding(Object bindingComponent, View root, FrameLayout adContainer,
                                      FrameLayout downloadModeLayout, AppCompatImageView completeIcon,
                                      AppCompatImageView downloadIcon, AppCompatImageView soundIcon,
                                      AppCompatImageView applyIcon, AppCompatImageView shareIcon,
                                      ProgressBar downloadProgress, AppCompatTextView durationText,
                                      AppCompatTextView soundAppliedText, AppCompatTextView appliedText,
                                      AppCompatTextView subtitleText, View actionDivider) {
        // Passes zero as the local field count, so the base ViewDataBinding observes no objects
        // for this binding and values arrive only through the setters.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.downloadModeLayout = downloadModeLayout;
        this.completeIcon = completeIcon;
        this.downloadIcon = downloadIcon;
        this.soundIcon = soundIcon;
        this.applyIcon = applyIcon;
        this.shareIcon = shareIcon;
        this.downloadProgress = downloadProgress;
        this.durationText = durationText;
        this.soundAppliedText = soundAppliedText;
        this.appliedText = appliedText;
        this.subtitleText = subtitleText;
        this.actionDivider = actionDivider;
    }

    /**
     * The annotation lets callers pass null for the subtitle.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setProgressValue(int progressValue);

    public abstract void setLoadingVisible(boolean loadingVisible);

    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);
}

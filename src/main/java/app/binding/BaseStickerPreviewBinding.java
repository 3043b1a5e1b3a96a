/*
 * Abstract data-binding base for the sticker pack preview. It keeps final references to nineteen
 * of the layout's views, among them a preview card and image, a RecyclerView of stickers, a
 * NestedScrollView and placeholder views for the content and the name. A subclass implements the
 * four setters for subtitle, progress, loading flag and click listener, and the public @Bindable
 * fields hold the values it stores.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The sticker pack preview layout as StickerPreviewBinding binds it: its views in the order the
 * binding passes them, and the bound values its setters store.
 */
public abstract class BaseStickerPreviewBinding extends ViewDataBinding {
    /**
     * Until a setter runs, these hold Java defaults: a null subtitle, progress 0, loading false
     * and a null listener.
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
     * View fields match the constructor's parameter order. Five text views share AppCompatTextView
     * and four icons share AppCompatImageView, so swapping two of them compiles and binds the
     * wrong views.
     */
    public final FrameLayout adContainer;
    public final CardView previewCard;
    public final AppCompatImageView completeIcon;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView applyIcon;
    public final AppCompatImageView shareIcon;
    public final ImageView previewImage;
    public final ProgressBar downloadProgress;
    public final RecyclerView stickerList;
    public final NestedScrollView contentContainer;
    public final AppCompatTextView actionText;
    public final AppCompatTextView appliedText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView nameText;
    /**
     * The last four fields are plain Views, so the binding offers them only through View's API.
     */
    public final View actionDivider;
    public final View contentBackground;
    public final View contentPlaceholder;
    public final View namePlaceholder;

    protected BaseStickerPreviewBinding(Object bindingComponent, View root, FrameLayout adContainer,
                                        CardView previewCard, AppCompatImageView completeIcon,
                                        AppCompatImageView downloadIcon, AppCompatImageView applyIcon,
                                        AppCompatImageView shareIcon, ImageView previewImage,
                                        ProgressBar downloadProgress, RecyclerView stickerList,
                                        NestedScrollView contentContainer, AppCompatTextView actionText,
                                        AppCompatTextView appliedText, AppCompatTextView subtitleText,
                                        AppCompatTextView titleText, AppCompatTextView nameText, View actionDivider,
                                        View contentBackground, View contentPlaceholder, View namePlaceholder) {
        // Zero local fields: the base ViewDataBinding observes nothing on its own here, and
        // updates come only through the setters.
        super(bindingComponent, root, 0);
        this.adContainer = adContainer;
        this.previewCard = previewCard;
        this.completeIcon = completeIcon;
        this.downloadIcon = downloadIcon;
        this.applyIcon = applyIcon;
        this.shareIcon = shareIcon;
        this.previewImage = previewImage;
        this.downloadProgress = downloadProgress;
        this.stickerList = stickerList;
        this.contentContainer = contentContainer;
        this.actionText = actionText;
        this.appliedText = appliedText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.actionDivider = actionDivider;
        this.contentBackground = contentBackground;
        this.contentPlaceholder = contentPlaceholder;
        this.namePlaceholder = namePlaceholder;
    }

    /**
     * The annotation lets callers pass null for the subtitle.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setProgressValue(int progressValue);

    public abstract void setLoadingVisible(boolean loadingVisible);

    /**
     * A null listener is allowed here as well.
     */
    public abstract void setActionClickListener(@Nullable View.OnClickListener actionClickListener);
}

/*
 * Declares the data-binding base for a detail screen. It keeps the screen's views as final fields
 * and holds four bindable values: a font name, a progress number, a click listener and a
 * downloading flag. The setters for these values are left abstract for a subclass to implement.
 * The constructor hands the root to ViewDataBinding, stores sixteen views, points a second set of
 * names at those same view objects, and looks up six more views by id. Because the second names
 * alias the first, hiding firstActionText also hides descriptionText, since both are the same
 * view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ZalleRioDetailBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public String fontName;


    @Bindable
    public int progress;


    @Bindable
    public View.OnClickListener clickListener;


    @Bindable
    public boolean downloading;

    public static final int layoutId = 0;

    public ZalleRioDetailBinding(Object bindingComponent, View view,
      @NonNull android.widget.FrameLayout adContainer,
      @NonNull androidx.appcompat.widget.AppCompatImageView backIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView shareIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView downloadIcon,
      @NonNull androidx.appcompat.widget.AppCompatImageView completeIcon,
      @NonNull android.widget.ProgressBar downloadProgress,
      @NonNull androidx.recyclerview.widget.RecyclerView fontList,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView descriptionText,
      @NonNull androidx.appcompat.widget.AppCompatTextView priceText,
      @NonNull androidx.appcompat.widget.AppCompatTextView applyText,
      @NonNull androidx.appcompat.widget.AppCompatTextView contentText,
      @NonNull android.view.View divider,
      @NonNull android.view.View contentDivider,
      @NonNull android.view.View contentView,
      @NonNull android.view.View overlayView
    ) {
        // The third argument is the number of observable fields the binding watches; zero means
        // value changes arrive only through the setters.
        super(bindingComponent, view, 0);
    this.adContainer = adContainer;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.downloadIcon = downloadIcon;
    this.completeIcon = completeIcon;
    this.downloadProgress = downloadProgress;
    this.fontList = fontList;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.applyText = applyText;
    this.contentText = contentText;
    this.divider = divider;
    this.contentDivider = contentDivider;
    this.contentView = contentView;
    this.overlayView = overlayView;
    // From here on each alias is one of the views already stored, for example secondActionIcon is
    // completeIcon and downloadButton is titleText. completeView and downloadButton are widened to
    // View and previewImage to ImageView, so code using those names loses the narrower type.
    this.firstActionIcon = shareIcon;
    this.secondActionIcon = completeIcon;
    this.fontNameText = applyText;
    this.firstActionText = descriptionText;
    this.secondActionText = titleText;
    this.completeView = backIcon;
    this.emoticonList = fontList;
    this.previewImage = downloadIcon;
    this.downloadButton = titleText;
    // findViewById searches the root's hierarchy once and returns null when no view has the id, so
    // these six fields, unlike the @NonNull ones, can be null.
    this.actionLayout = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.action_layout);
    this.contentLoading = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.content_loading);
    this.listContainer = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.list_container);
    this.progressLayout = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.progress_layout);
    this.retryButton = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.retry_button);
    this.progressText = view.findViewById(com.ikeyboard.theme.simple.chat.R.id.tv_download_progress);
    }

    // The names EmoticonDetailBinding binds and the text face detail reads: the views above by their
    // place in the layout (tags 1, 2, 3, 4, 6 and the ids), and the ones only that detail has.
    public final androidx.appcompat.widget.AppCompatImageView firstActionIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondActionIcon;
    public final androidx.appcompat.widget.AppCompatTextView fontNameText;
    public final androidx.appcompat.widget.AppCompatTextView firstActionText;
    public final androidx.appcompat.widget.AppCompatTextView secondActionText;
    public final View completeView;
    public final androidx.recyclerview.widget.RecyclerView emoticonList;
    public final android.widget.ImageView previewImage;
    public final View downloadButton;
    public final View actionLayout;
    public final View contentLoading;
    public final View listContainer;
    public final View progressLayout;
    public final View retryButton;
    public final android.widget.TextView progressText;
    public String mFontName;
    public int mProgress;
    public View.OnClickListener mClickListener;
    public boolean mDownloading;

    /**
     * progressText is written directly, outside the bindable progress value and any rebind.
     * Because progressText comes from the id lookup in the constructor, the layout needs a view
     * with that id.
     */
    public void setProgressText(String text) {
        progressText.setText(text);
    }

    /** A downloaded (added) text face shows Apply and the added mark. */
    public void setDownloaded(boolean downloaded) {
        // firstActionText is the same view as descriptionText, so both names change together. GONE
        // also gives up the views' layout space, so with downloaded false the surrounding views
        // close the gap.
        firstActionText.setVisibility(downloaded ? View.VISIBLE : View.GONE);
        priceText.setVisibility(downloaded ? View.VISIBLE : View.GONE);
    }

    /**
     * This field and the next fifteen are the constructor's views, assigned once; the alias fields
     * above refer to these same objects.
     */
    @NonNull
    public final android.widget.FrameLayout adContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView downloadIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView completeIcon;

    @NonNull
    public final android.widget.ProgressBar downloadProgress;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fontList;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView applyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contentText;

    @NonNull
    public final android.view.View divider;

    @NonNull
    public final android.view.View contentDivider;

    @NonNull
    public final android.view.View contentView;

    @NonNull
    public final android.view.View overlayView;

    /**
     * Bind font name.
     *
     * @param FontName The fontName to bind, may be {@code null}.
     */
    public abstract void setFontName(@Nullable String FontName);

    /**
     * Bind progress.
     *
     * @param Progress The progress to bind.
     */
    public abstract void setProgress(int Progress);

    /**
     * Bind click listener.
     *
     * @param ClickListener The clickListener to bind, may be {@code null}.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);

    /**
     * Bind downloading state.
     *
     * @param Downloading The downloading state to bind.
     */
    public abstract void setDownloading(boolean Downloading);
}

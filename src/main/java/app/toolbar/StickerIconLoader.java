/*
 * Runnable, posted by VelveTec on a type 21 message, that loads a remotely configured sticker icon
 * with Glide and places the bitmap over the VelveTec entry. It shares state with its parent: it
 * reads entryModel, reads and writes cachedUrl, and creates the parent's requestOptions the first
 * time it needs them. A load starts only when the model names a theme image that ThemeManager
 * cannot find and the URL counts as new. Even then, if sticker icons are allowed and the URL is
 * the one stored as ignored, it is only recorded as cached and nothing is loaded.
 */
package app.toolbar;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util2.SharedPreferencesUtils;

import app.context.AppContextHolder;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.simple.chat.R;

import feature.AppExecutors;

import java.util.concurrent.ExecutorService;

import theme.ThemeManager;

/**
 * Loader for the sticker icon for theme
 */

public final class StickerIconLoader implements Runnable {

    /**
     * The entry whose view, model, cached URL and request options this loader reads and updates.
     */
    public final VelveTec parent;

    public StickerIconLoader(VelveTec parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {

        ExecutorService executorService = AppExecutors.IO_EXECUTOR;
        String stickerUrl = AppExecutors.RemoteConfig.instance
                .getString("sticker_icon", null);

        ThemeManager themeManager = ThemeManager.ThemeManagerHolder.instance;

        // A null image name, or one ThemeManager finds, skips every load and goes straight to
        // making the entry visible. The URL check then works like this: with cachedUrl "a", a
        // stickerUrl of "b" loads, while "a" or an empty string skips; a null cachedUrl always
        // loads, even an empty URL.
        if (parent.entryModel.getThemeImageName() != null &&
                themeManager.findTheme(parent.entryModel.getThemeImageName()) == null) {

            // Check to see if remote sticker url is same as the cached url.
            // If so; then no need to request load it remotely.
            if (parent.cachedUrl == null || (!parent.cachedUrl.equals(stickerUrl)
                    && !TextUtils.isEmpty(stickerUrl))) {

                // If sticker icon allowed
                if (VelveTec.isStickerIconAllowed(parent)) {
                    // This URL is stored when the sticker entry is clicked while icons are
                    // allowed. A match is marked as cached without loading, so the overlay stays
                    // off until the remote URL changes. A missing preference is read as an empty
                    // string.
                    if (TextUtils.equals(stickerUrl,
                            SharedPreferencesUtils.getString(
                                    AppContextHolder.getInstance().getContext().getApplicationContext(),
                                    "ignore_sticker_icon_theme_url", ""
                            )
                    )) {
                        parent.cachedUrl = stickerUrl;
                        // Returning here also skips the final setVisibility call, so this is the
                        // one path that leaves visibility unchanged.
                        return;
                    }
                }

                // The options are built once and kept on the parent for later loads; both the
                // placeholder and the error image show the default item background color.
                if (parent.requestOptions == null) {
                    parent.requestOptions = new com.bumptech.glide.request.RequestOptions();

                    // DiskCacheStrategy.ALL keeps both the original download and the decoded image
                    // on disk, so reloading the same URL can skip the network.
                    parent.requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

                    parent.requestOptions.placeholder(R.color.item_default_background);
                    parent.requestOptions.error(R.color.item_default_background);
                }

                com.bumptech.glide.RequestBuilder requestBuilder = Glide
                        .with(parent.entryView.getContext())
                        .asBitmap()
                        .apply(parent.requestOptions)
                        .load(stickerUrl);

                requestBuilder.into(
                        // Puts the loaded bitmap on the sticker entry.
                        new com.bumptech.glide.request.target.SimpleTarget() {
                            @Override
                            public final void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {

                                // asBitmap() on the request makes the resource a Bitmap, so this
                                // cast holds.
                                Bitmap bitmap = (Bitmap) resource;

                                // Set the bitmap result to the sticker image
                                ImageView imageView =
                                        (ImageView) parent.entryView.findViewHolder(R.id.entry_image_mask).rootView;

                                // The mask view is created on the first successful load and found
                                // by its id after that, so repeated loads reuse one overlay
                                // instead of stacking new views.
                                if (imageView == null) {

                                    Context context = AppContextHolder.getInstance()
                                            .getContext();

                                    // Add a sticker image to the view
                                    imageView = new ImageView(context);

                                    RelativeLayout.LayoutParams layoutParams =
                                            new RelativeLayout.LayoutParams(
                                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                    RelativeLayout.LayoutParams.WRAP_CONTENT);

                                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                                    imageView.setLayoutParams(layoutParams);
                                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                                    // This id lets the next load's lookup, and VelveTec's click
                                    // handler, find the same view again.
                                    imageView.setId(R.id.entry_image_mask);

                                    parent.entryView.addView(imageView);
                                }

                                imageView.setImageBitmap(bitmap);
                                // cachedUrl changes only once a bitmap arrives. A failed load
                                // leaves it as it was, so the next type 21 message tries the same
                                // URL again.
                                parent.cachedUrl = stickerUrl;
                            }
                        }
                );
            }
        }
        // Runs right after the asynchronous load is started, not when it finishes, so the entry
        // appears before the icon does.
        parent.entryView.setVisibility(View.VISIBLE);
    }

}

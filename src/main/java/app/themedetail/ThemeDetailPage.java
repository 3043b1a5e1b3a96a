/*
 * Drives the theme detail screen through a fixed set of visual states: initial, theme bound,
 * loading, downloading with progress, download button, installed, failed and network error. The
 * abstract class is a ViewBinding contract; callers hold a page and call its state methods as the
 * flow advances. ThemeDetailActivityPage uses a layout with separate action text, a download image
 * and a percent label. ThemeDetailFullPage uses one button whose label switches among apply,
 * download and unlock, plus a status view for loading and retry. Both constructors inflate their
 * layout, look up each required child and throw NullPointerException naming the first one missing.
 */
package app.themedetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.ikeyboard.theme.simple.chat.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RatioCardView;

import ads.ViewAdUnit;
import app.binding.ProgressListItemBinding;
import app.binding.StatusCardBinding;
import common2.ClickThrottleListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tracking.DetailNaEvent;
import tracking.DetailNabEvent;
import launcher.ActivityLauncher;

/**
 * The root returned by getRoot is the inflated layout, so callers attach that view to show the
 * page; each subclass maps the state methods below onto its own widgets.
 */
public abstract class ThemeDetailPage implements ViewBinding {

    public abstract ImageView getCloseIcon();

    public abstract void showInitialState();

    public abstract void bindTheme(Theme theme);

    public abstract void showInstalledState();

    /**
     * The full page shows an error in its status view whose retry hides the error and then runs
     * the given callback; the activity page shows a toast.
     */
    public abstract void showNetworkError(Function0<Unit> function0);

    public abstract void setLoading(boolean z);

    public abstract void showDefaultState();

    /**
     * The activity page sets both the bar and a percent label; the full page sets only the bar.
     */
    public abstract void setDownloadProgress(int i);

    public abstract void showDownloadButton();

    public abstract void showLoadingState();

    public abstract void resetProgress();

    public abstract void resetDownloadProgress();

    /**
     * Handlers are wrapped in ClickThrottleListener before being attached.
     */
    public abstract void setOnActionClick(Function0<Unit> function0);

    public abstract void showDownloadFailed();

    public abstract void showAd();

    /**
     * Uses a layout with a separate action text and download image, plus a loading spinner, a
     * download bar and a percent label.
     */
    public static final class ThemeDetailActivityPage extends ThemeDetailPage {

        /**
         * The same view object as the closeIV child held in the binding.
         */
        public final AppCompatImageView closeIcon;
        public final ProgressListItemBinding binding;
        /**
         * Kept for showAd, which passes it to the ad unit together with the container.
         */
        public final Activity activity;
        @Override
        public ConstraintLayout getRoot() {
            ConstraintLayout root = binding.rootView;
            return root;
        }

        @Override
        public void resetProgress() {
            // Shows the download-complete image and hides the spinner; the bar and percent label
            // are left as they are.
            AppCompatImageView appCompatImageView = binding.ivDownloadComplete;
            ActivityLauncher.show(appCompatImageView);
            ProgressBar progressBar = binding.loadingBar;
            ActivityLauncher.hide(progressBar);
        }

        @Override
        public ImageView getCloseIcon() {
            return closeIcon;
        }

        @Override
        public void setOnActionClick(Function0<Unit> callback) {
            View view = binding.tvAction;
            // Both the action text and the download image run the same callback, so either one
            // starts the same step; DownloadClickHandler built from a callback has no dialog and
            // so calls it directly.
            view.setOnClickListener(new ClickThrottleListener(new ActionClickHandler(callback)));
            View view2 = binding.tvDownload;
            view2.setOnClickListener(new ClickThrottleListener(new DownloadClickHandler(callback)));
        }

        @Override
        public void resetDownloadProgress() {
            // Zeroes the bar and writes "0%" before hiding the label, so the next loading state
            // starts from 0 rather than the last value.
            binding.pbDownloadPercent.setProgress(0);
            binding.tvDownloadPercent.setText("0%");
            AppCompatTextView appCompatTextView = binding.tvDownloadPercent;
            ActivityLauncher.hide(appCompatTextView);
        }

        public ThemeDetailActivityPage(Activity activity) {
            super();
            this.activity = activity;
            // Inflated with no parent and attachToRoot false; the root is later cast to
            // ConstraintLayout, so the layout's root must be one.
            View inflate = activity.getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
            // Each required view is looked up in turn; i holds the id reported when one is missing.
            int i = R.id.adContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout != null) {
                // Each lookup runs only if the previous one found its view, so i ends on the first
                // id that is absent.
                i = R.id.closeIV;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                if (appCompatImageView != null) {
                    // contentLayout must exist for construction to succeed even though the binding
                    // is built without it.
                    i = R.id.contentLayout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                    if (linearLayout != null) {
                        i = R.id.descTV;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                        if (appCompatTextView != null) {
                            i = R.id.iconIV;
                            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                            if (appCompatImageView2 != null) {
                                i = R.id.ivDownloadComplete;
                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                if (appCompatImageView3 != null) {
                                    i = R.id.loadingBar;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                    if (progressBar != null) {
                                        i = R.id.nameTV;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                        if (appCompatTextView2 != null) {
                                            i = R.id.pbDownloadPercent;
                                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                            if (progressBar2 != null) {
                                                i = R.id.promotionIV;
                                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                                if (appCompatImageView4 != null) {
                                                    i = R.id.tvAction;
                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                    if (appCompatTextView3 != null) {
                                                        i = R.id.tvDownload;
                                                        // Cast to AppCompatImageView, so the layout must
                                                        // declare an image view under this id or the cast
                                                        // throws ClassCastException.
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                                        if (appCompatImageView5 != null) {
                                                            i = R.id.tvDownloadPercent;
                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                                            if (appCompatTextView4 != null) {
                                                                // Reached only when all thirteen lookups returned a
                                                                // view; the root and twelve children go into the
                                                                // binding.
                                                                ProgressListItemBinding progressListItemBinding = new ProgressListItemBinding((ConstraintLayout) inflate, frameLayout, appCompatImageView, appCompatTextView, appCompatImageView2, appCompatImageView3, progressBar, appCompatTextView2, progressBar2, appCompatImageView4, appCompatTextView3, appCompatImageView5, appCompatTextView4);
                                                                this.binding = progressListItemBinding;
                                                                this.closeIcon = appCompatImageView;
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup falls through to here; if descTV were absent, i would still hold its
            // id and the message would carry that view's full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        @Override
        public void showInitialState() {
            // With no context nothing is drawn and the page keeps whatever it showed.
            Context context = getRoot().getContext();
            if (context == null) {
                return;
            }
            // Placeholder content for the state before any theme is bound: notification icon,
            // keyboard preview image and the app name.
            binding.iconIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notif));
            binding.promotionIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.keyboard_preview));
            binding.nameTV.setText(context.getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView appCompatTextView = binding.descTV;
            // The description is a formatted string that takes the ime_name text as its argument.
            appCompatTextView.setText(context.getString(R.string.kb_setup_title_theme_name, context.getString(R.string.ime_name)));
            ActivityLauncher.show(appCompatTextView);
            // The download image gets its active background and is shown while the action text and
            // percent views are hidden, leaving download as the only action.
            binding.tvDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_theme_download_active));
            AppCompatImageView appCompatImageView = binding.tvDownload;
            ActivityLauncher.show(appCompatImageView);
            AppCompatTextView appCompatTextView2 = binding.tvAction;
            ActivityLauncher.hide(appCompatTextView2);
            hideDownloadPercent();
        }

        @Override
        public void bindTheme(Theme theme) {
            // An empty push icon falls back to the icon, a missing one to the compressed preview.
            String str = theme.pushIcon;
            // Worked cases: pushIcon "a.png" loads as is; pushIcon "" with icon "b.png" loads
            // icon; pushIcon "" with icon null, or pushIcon null, loads previewCompress.
            if (str != null) {
                if (str.length() == 0) {
                    str = theme.icon;
                    if (str == null) {
                        str = theme.previewCompress;
                    }
                }
            } else {
                str = theme.previewCompress;
            }

            // Glide.with on the view ties the request to the lifecycle of the view's host; the
            // image arrives asynchronously after this method returns.
            RequestBuilder<Drawable> iRequestBuilder = Glide.with(this.binding.iconIV).load(str);
            AppCompatImageView iconIV = this.binding.iconIV;
            iRequestBuilder.into(iconIV);

            // The placeholder drawable shows in the preview until theme.preview finishes loading.
            RequestBuilder<Drawable> iRequestBuilder2 = Glide.with(this.binding.promotionIV).load(theme.preview);
            RequestBuilder<Drawable> requestOptions =
                    iRequestBuilder2.placeholder(R.drawable.promotion_theme_placeholder);
            AppCompatImageView promotionIV = this.binding.promotionIV;
            requestOptions.into(promotionIV);

            // This page shows the theme's name; the full page shows the author's name instead.
            this.binding.nameTV.setText(theme.name);
            AppCompatTextView appCompatTextView = binding.descTV;
            ActivityLauncher.show(appCompatTextView);
        }

        @Override
        public void showInstalledState() {
            // Installed: the description and percent views go away while the action text and
            // completion image are shown.
            AppCompatTextView appCompatTextView = binding.descTV;
            ActivityLauncher.hide(appCompatTextView);
            AppCompatTextView appCompatTextView2 = binding.tvAction;
            ActivityLauncher.show(appCompatTextView2);
            AppCompatImageView appCompatImageView = binding.ivDownloadComplete;
            ActivityLauncher.show(appCompatImageView);
            hideDownloadPercent();
        }

        @Override
        public void showNetworkError(final Function0<Unit> onRetry) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.getRoot().getContext(), R.string.connection_error_network, 0).show();
        }

        @Override
        public void setLoading(boolean isVisible) {
            View view = binding.loadingBar;
            // 0 and 8 are View.VISIBLE and View.GONE, so hidden removes the spinner from layout.
            view.setVisibility(((isVisible) ? 0 : 8));
        }

        @Override
        public void showDownloadFailed() {
            // Anchored on the page root, so the snackbar appears over this page's views.
            Snackbar.make(this.getRoot(), R.string.download_failed, Snackbar.LENGTH_SHORT).show();
        }

        @Override
        public void showDownloadButton() {
            AppCompatTextView appCompatTextView = binding.tvAction;
            ActivityLauncher.hide(appCompatTextView);
            AppCompatImageView appCompatImageView = binding.tvDownload;
            ActivityLauncher.show(appCompatImageView);
            hideDownloadPercent();
        }

        @Override
        public void showAd() {
            // This page places its ad through DetailNabEvent into the frame container; the full
            // page uses DetailNaEvent and a card.
            final ViewAdUnit instance = DetailNabEvent.INSTANCE;
            final FrameLayout frameContainer = binding.frameContainer;
            instance.showInto(frameContainer, activity);
        }

        @Override
        public void showLoadingState() {
            // Loading hides every action and status view and shows the spinner, the bar and the
            // percent label together, so progress updates are visible.
            AppCompatTextView appCompatTextView = binding.descTV;
            ActivityLauncher.hide(appCompatTextView);
            AppCompatImageView appCompatImageView = binding.ivDownloadComplete;
            ActivityLauncher.hide(appCompatImageView);
            AppCompatTextView appCompatTextView2 = binding.tvAction;
            ActivityLauncher.hide(appCompatTextView2);
            AppCompatImageView appCompatImageView2 = binding.tvDownload;
            ActivityLauncher.hide(appCompatImageView2);
            ProgressBar progressBar = binding.loadingBar;
            ActivityLauncher.show(progressBar);
            ProgressBar progressBar2 = binding.pbDownloadPercent;
            ActivityLauncher.show(progressBar2);
            AppCompatTextView appCompatTextView3 = binding.tvDownloadPercent;
            ActivityLauncher.show(appCompatTextView3);
        }

        @Override
        public void showDefaultState() {
            // Here the default state is the download button; the full page shows an unlock label
            // instead.
            showDownloadButton();
        }

        @Override
        public void setDownloadProgress(int progress) {
            // ProgressBar.setProgress clamps to its range, but the label does not: 150 makes a
            // full bar beside "150%", and 42 gives "42%".
            binding.pbDownloadPercent.setProgress(progress);
            binding.tvDownloadPercent.setText((progress + "%"));
        }


        /**
         * Hides both the bar and the label; the values they hold stay until resetDownloadProgress.
         */
        public final void hideDownloadPercent() {
            ProgressBar progressBar = binding.pbDownloadPercent;
            ActivityLauncher.hide(progressBar);
            AppCompatTextView appCompatTextView = binding.tvDownloadPercent;
            ActivityLauncher.hide(appCompatTextView);
        }
    }

    /**
     * Uses one button whose label and enabled flag mark the state, a download bar without a label,
     * and a status view for loading and network errors.
     */
    public static final class ThemeDetailFullPage extends ThemeDetailPage {

        public final AppCompatImageView closeIcon;
        public final StatusCardBinding binding;
        public final Activity activity;
        @Override
        public ConstraintLayout getRoot() {
            ConstraintLayout root = binding.rootView;
            return root;
        }

        @Override
        public void resetProgress() {
            // Only hides the bar; its value is kept, unlike resetDownloadProgress, which also sets
            // it to 0.
            View view = binding.pbDownloadPercent;
            view.setVisibility(View.GONE);
        }

        @Override
        public ImageView getCloseIcon() {
            return closeIcon;
        }

        @Override
        public void setOnActionClick(Function0<Unit> callback) {
            // The button starts disabled; showInstalledState, showDownloadButton and
            // showDefaultState enable it, so clicks register only after one of those states has
            // been shown.
            binding.tvAction.setEnabled(false);
            AppCompatButton appCompatButton = binding.tvAction;
            appCompatButton.setOnClickListener(new ClickThrottleListener(new FullActionClickHandler(callback)));
        }

        @Override
        public void resetDownloadProgress() {
            binding.pbDownloadPercent.setProgress(0);
            View view = binding.pbDownloadPercent;
            view.setVisibility(View.GONE);
        }

        public ThemeDetailFullPage(Activity activity) {
            super();
            this.activity = activity;
            // Inflated detached; the root must be a ConstraintLayout for the cast at binding time
            // to succeed.
            View inflate = activity.getLayoutInflater().inflate(R.layout.theme_detail_full_activity, null, false);
            // Each required view is looked up in turn; i holds the id reported when one is missing.
            int i = R.id.adContainer;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, i);
            if (cardView != null) {
                // cardThemePreview and contentLayout must exist for construction to succeed though
                // neither is passed to the binding.
                i = R.id.cardThemePreview;
                RatioCardView ratioCardView = (RatioCardView) ViewBindings.findChildViewById(inflate, i);
                if (ratioCardView != null) {
                    i = R.id.closeIV;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                    if (appCompatImageView != null) {
                        i = R.id.contentLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout != null) {
                            i = R.id.flToolbar;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                            if (frameLayout != null) {
                                i = R.id.iconIV;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                if (appCompatImageView2 != null) {
                                    i = R.id.nameTV;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, i);
                                    if (appCompatTextView != null) {
                                        i = R.id.pbDownloadPercent;
                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                                        if (progressBar != null) {
                                            i = R.id.promotionIV;
                                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i);
                                            if (appCompatImageView3 != null) {
                                                i = R.id.tvAction;
                                                // Cast to AppCompatButton, so a different widget
                                                // under this id throws ClassCastException.
                                                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, i);
                                                if (appCompatButton != null) {
                                                    i = R.id.viewDetailStatus;
                                                    StatusPageView statusPageView = (StatusPageView) ViewBindings.findChildViewById(inflate, i);
                                                    if (statusPageView != null) {
                                                        // Reached only after all eleven lookups succeed; the
                                                        // root and nine of the children go into the binding.
                                                        StatusCardBinding themeDetailCardBinding = new StatusCardBinding((ConstraintLayout) inflate, cardView, appCompatImageView, frameLayout, appCompatImageView2, appCompatTextView, progressBar, appCompatImageView3, appCompatButton, statusPageView);
                                                        this.binding = themeDetailCardBinding;
                                                        this.closeIcon = appCompatImageView;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any failed lookup lands here with i naming the first missing view, e.g. flToolbar if
            // it is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }

        @Override
        public void showInitialState() {
            // Without a context the method returns before touching any view.
            Context context = getRoot().getContext();
            if (context == null) {
                return;
            }
            binding.iconIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_notif));
            binding.promotionIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.keyboard_preview));
            binding.nameTV.setText(context.getString(com.kika.modulesystem.R.string.app_name));
            // The initial state ends as the installed state: button enabled, labelled apply, bar
            // hidden.
            showInstalledState();
        }

        @Override
        public void bindTheme(Theme theme) {
            // An empty push icon falls back to the icon, a missing one to the compressed preview.
            String str = theme.pushIcon;
            // Same icon fallback as the activity page: empty pushIcon tries icon and then
            // previewCompress; null pushIcon goes straight to previewCompress.
            if (str != null) {
                if (str.length() == 0) {
                    str = theme.icon;
                    if (str == null) {
                        str = theme.previewCompress;
                    }
                }
            } else {
                str = theme.previewCompress;
            }

            // centerCrop fills the icon view, cropping edges when the aspect ratio differs.
            RequestBuilder<Drawable> iRequestBuilder = Glide.with(this.binding.iconIV).load(str).centerCrop();
            AppCompatImageView appCompatImageView = this.binding.iconIV;
            iRequestBuilder.into(appCompatImageView);

            RequestBuilder<Drawable> iRequestBuilder2 = Glide.with(this.binding.promotionIV).load(theme.preview);
            RequestBuilder<Drawable> requestOptions = iRequestBuilder2.placeholder(R.drawable.promotion_theme_placeholder);
            AppCompatImageView appCompatImageView2 = binding.promotionIV;
            requestOptions.into(appCompatImageView2);

            AppCompatTextView appCompatTextView = binding.nameTV;
            Designer designer = theme.author;
            // Defaults to an empty string, so a theme with no author, or an author with a null
            // name, clears the text instead of leaving the previous one.
            String str2 = "";
            if (designer != null) {
                String name = designer.name;
                if (name != null) {
                    str2 = name;
                }
            }

            appCompatTextView.setText(str2);
        }

        @Override
        public void showInstalledState() {
            // Enabled, visible and labelled apply; the bar is hidden so only the button remains.
            binding.tvAction.setEnabled(true);
            AppCompatButton appCompatButton = binding.tvAction;
            appCompatButton.setVisibility(View.VISIBLE);
            binding.tvAction.setText(getRoot().getContext().getString(R.string.apply));
            hideDownloadPercent();
        }

        @Override
        public void showNetworkError(final Function0<Unit> onRetry) {
            // Each call replaces the retry listener, so only the latest onRetry runs.
            binding.statusView.setErrorVisible(true);
            class RetryCallback extends Lambda implements Function0 {
                RetryCallback() {
                    super(0);
                }

                @Override
                public final Unit invoke() {
                    // The error is hidden before onRetry runs, so the retry can show loading or a
                    // fresh error without the old one lingering.
                    binding.statusView.setErrorVisible(false);
                    onRetry.invoke();
                    return Unit.INSTANCE;
                }
            }
            binding.statusView.setRetryListener(new RetryCallback());
        }

        @Override
        public void setLoading(boolean isVisible) {
            // Loading here is shown by the status view, not by a spinner in the page.
            binding.statusView.setLoadingVisible(isVisible);
        }

        @Override
        public void showDownloadFailed() {
            // After the toast the button returns to its download form, so the user can start
            // again.
            Toast.makeText(getRoot().getContext(), R.string.download_failed, 0).show();
            showDownloadButton();
        }

        @Override
        public void showDownloadButton() {
            binding.tvAction.setEnabled(true);
            AppCompatButton appCompatButton = binding.tvAction;
            appCompatButton.setVisibility(View.VISIBLE);
            binding.tvAction.setText(getRoot().getContext().getString(R.string.download));
            hideDownloadPercent();
        }

        @Override
        public void showAd() {
            // The card is made visible before the ad unit fills it.
            CardView cardView = binding.card;
            cardView.setVisibility(View.VISIBLE);
            final ViewAdUnit instance = DetailNaEvent.INSTANCE;
            CardView cardView2 = binding.card;
            instance.showInto(cardView2, activity);
        }

        @Override
        public void showLoadingState() {
            // While loading the button is removed from layout, so no click can arrive until a
            // later state makes it visible again.
            AppCompatButton appCompatButton = binding.tvAction;
            appCompatButton.setVisibility(View.GONE);
            View view = binding.pbDownloadPercent;
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void showDefaultState() {
            // Same as showDownloadButton except for the unlock label.
            binding.tvAction.setEnabled(true);
            AppCompatButton appCompatButton = binding.tvAction;
            appCompatButton.setVisibility(View.VISIBLE);
            binding.tvAction.setText(getRoot().getContext().getString(R.string.unlock));
            hideDownloadPercent();
        }

        @Override
        public void setDownloadProgress(int progress) {
            // Only the bar moves here; this page has no percent label.
            binding.pbDownloadPercent.setProgress(progress);
        }

        public final void hideDownloadPercent() {
            // Hides the bar without changing its value.
            View progressBar = binding.pbDownloadPercent;
            progressBar.setVisibility(View.GONE);
        }
    }
}

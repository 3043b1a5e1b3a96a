/*
 * Shows a web page under a toolbar: Companion.createIntent packs a title and url into intent
 * extras. initViews reads them back, wires the back button, enables JavaScript and DOM storage,
 * and installs web view, chrome and download handlers; onPostCreate then loads the url. The
 * WebViewClient sends market: links to an external app, hides the progress bar when a page
 * finishes and swaps failed main-frame loads for a bundled error page. The WebChromeClient keeps
 * the title and progress bar in step with the page, the back key walks the web history first, and
 * onDestroy tears the web view down.
 */
package com.bralerix.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import com.ikeyboard.theme.simple.chat.R;
import com.bralerix.widget.LollipopFixedWebView;

import app.binding.WebPageBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.listeners.PartnerWebDownloadListener;

import app.util2.StatusBarUtils;

public final class PartnerWebPageActivity extends BindingActivity {
    public static final Companion companion = new Companion();

    /**
     * Set from the extra_url extra in initViews and read in onPostCreate; null means nothing is
     * loaded.
     */
    public String url;

    public static final class Companion {
        /**
         * Title and url go under extra_title and extra_url, the keys initViews reads; key_source
         * is always stored as null.
         */
        public static Intent createIntent(Context context, String title, String url) {
            Intent intent = new Intent(context, PartnerWebPageActivity.class);
            intent.putExtra("extra_title", title);
            intent.putExtra("extra_url", url);
            intent.putExtra("key_source", (String) null);
            return intent;
        }
    }

    // Inflates the layout and binds its required child views, naming the first one that is missing.
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_partner_web_page, null, false);
        // missingId is moved to each id just before its lookup, so when a lookup returns null the
        // id at hand names that view; with no progress_bar in the layout, for example, the
        // exception reports the resource name of R.id.progress_bar. The space and toolbar views
        // are only checked for presence and are not passed into the binding.
        int missingId = R.id.iv_back;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
        if (backButton != null) {
            missingId = R.id.name;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (titleText != null) {
                missingId = R.id.progress_bar;
                ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (loadingProgress != null) {
                    missingId = R.id.space;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.space) != null) {
                        missingId = R.id.toolbar;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                            missingId = R.id.web_view;
                            LollipopFixedWebView webView = (LollipopFixedWebView) ViewBindings.findChildViewById(view,
                                    R.id.web_view);
                            if (webView != null) {
                                return new WebPageBinding((RelativeLayout) view, backButton, titleText,
                                        loadingProgress, webView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void initViews() {
        Intent intent = getIntent();
        // A missing intent or extra leaves url null, which onPostCreate treats as nothing to load.
        this.url = intent != null ? intent.getStringExtra("extra_url") : null;
        Intent titleIntent = getIntent();
        String title = titleIntent != null ? titleIntent.getStringExtra("extra_title") : null;
        ((WebPageBinding) getBinding()).titleText.setText(title);
        ((WebPageBinding) getBinding()).backButton.setOnClickListener(new com.google.android.material.search.CloseOrShowTabClickListener(this, 1));
        ((WebPageBinding) getBinding()).webView.getSettings().setJavaScriptEnabled(true);
        ((WebPageBinding) getBinding()).webView.getSettings().setDomStorageEnabled(true);
        ((WebPageBinding) getBinding()).webView.setWebViewClient(new WebViewClient() {
            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // The message object defers string building, so the url text is only formatted
                // when the debugLog flag is on.
                LoadUrlLogMessage message = new LoadUrlLogMessage(request);
                if (com.facebook.appevents.AppHelpers.debugLog) {
                    Log.d("ThemeLog", (String) message.invoke());
                }
                Uri requestUrl;
                String link;
                boolean isMarketUrl;
                // Passing false as ignoreCase makes the check case-sensitive, so only links
                // starting with lower-case market: match; a null request or url counts as not a
                // market link.
                if (request != null && (requestUrl = request.getUrl()) != null && (link = requestUrl.toString()) != null
                        && kotlin.text.StringsKt.startsWith(link, "market:", false)) {
                    isMarketUrl = true;
                } else {
                    isMarketUrl = false;
                }
                // Store links are handed to an installed app instead of the web view.
                if (isMarketUrl) {
                    Uri marketUrl = request.getUrl();
                    PartnerWebPageActivity.this.openExternalApp(marketUrl);
                    return true;
                }
                // Returning false lets the web view load every other url itself, while true above
                // tells it the request was handled.
                return false;
            }

            @Override
            public final void onPageFinished(WebView webView, String str) {
                ProgressBar progressBar = PartnerWebPageActivity.bindingOf(PartnerWebPageActivity.this).loadingProgress;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                String errorPage = "file:///android_asset/network_error.html";
                Uri uri;
                String failedUrl;
                // Only main-frame failures replace the page; a failed image or script request
                // leaves the page as it is, and a null request is treated like a main-frame
                // failure.
                if (request == null || (uri = request.getUrl()) == null) {
                    failedUrl = null;
                } else {
                    failedUrl = uri.toString();
                }
                // Show the bundled error page unless it is the page that failed.
                if (!Intrinsics.areEqual(errorPage, failedUrl) && webView != null
                        && (request == null || request.isForMainFrame())) {
                    webView.loadUrl(errorPage);
                }
            }
        });
        ((WebPageBinding) getBinding()).webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final void onReceivedTitle(WebView view, String title) {
                // Empty titles and titles that URLUtil.isNetworkUrl accepts, such as a bare http
                // address, are skipped, so the toolbar keeps the last readable title, at first the
                // extra_title text.
                if (title != null && title.length() > 0)
                if (!URLUtil.isNetworkUrl(title)) {
                    PartnerWebPageActivity.bindingOf(PartnerWebPageActivity.this).titleText.setText(title);
                }
            }

            @Override
            public final void onProgressChanged(WebView view, int progress) {
                ProgressBar progressBar = PartnerWebPageActivity.bindingOf(PartnerWebPageActivity.this).loadingProgress;
                // The bar is visible only while the page is partly loaded.
                progressBar.setVisibility(1 <= progress && progress < 100 ? 0 : 8);
                // The values 0 and 8 above are View.VISIBLE and View.GONE: progress 45 shows the
                // bar at 45, while 0 and 100 hide it; the progress value is set either way.
                PartnerWebPageActivity.bindingOf(PartnerWebPageActivity.this).loadingProgress.setProgress(progress);
            }
        });
        ((WebPageBinding) getBinding()).webView.setDownloadListener(new PartnerWebDownloadListener(this));
    }

    /**
     * The resolveActivity check skips the start when no installed app handles the uri, which would
     * otherwise throw ActivityNotFoundException; the link is then silently dropped.
     */
    public final void openExternalApp(Uri uri) {
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is KEYCODE_BACK; with web history the key steps back one page and is
        // consumed, otherwise it goes to the default handling.
        if (keyCode != 4 || !((WebPageBinding) getBinding()).webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        ((WebPageBinding) getBinding()).webView.goBack();
        return true;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Relies on initViews having already set url and configured the web view.
        String str = this.url;
        if (str != null) {
            ((WebPageBinding) getBinding()).webView.loadUrl(str);
        }
    }

    @Override
    public final void setupWindow() {
        StatusBarUtils.setDefaultStatusBar(this);
    }

    @Override
    public final void onDestroy() {
        // The web view is removed from its parent layout before destroy, since WebView expects to
        // be out of the view hierarchy first.
        super.onDestroy();
        ((WebPageBinding) getBinding()).rootView.removeAllViews();
        ((WebPageBinding) getBinding()).webView.destroy();
    }

    /**
     * Static accessor that lets the anonymous clients above reach the binding from inside their
     * callbacks.
     */
    public static final WebPageBinding bindingOf(PartnerWebPageActivity partnerWebPageActivity) {
        return (WebPageBinding) partnerWebPageActivity.getBinding();
    }
}

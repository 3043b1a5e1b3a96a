/*
 * Holds the views of a web page screen under a RelativeLayout root: a back button, a title, a
 * loading ProgressBar and a LollipopFixedWebView. The constructor stores them as given and
 * performs no checks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bralerix.widget.LollipopFixedWebView;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final LollipopFixedWebView webView;

    /**
     * Final fields tie this binding to this one set of views for its whole life.
     */
    public WebPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
                          @NonNull TextView titleText, @NonNull ProgressBar loadingProgress,
                          @NonNull LollipopFixedWebView webView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.loadingProgress = loadingProgress;
        this.webView = webView;
    }

    /**
     * Returns the RelativeLayout root rather than the web view.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}

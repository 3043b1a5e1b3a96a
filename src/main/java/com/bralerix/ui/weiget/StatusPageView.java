/*
 * A full-page overlay that inflates layout_status_page and shows either a loading spinner or an
 * error group with a retry button. The loading and error flags are separate, and updateVisibility
 * makes the whole view GONE only when both are false. The initial state comes from an XML
 * attribute, and optional attributes style the error text. When useBackground is set, the view
 * swaps between a transparent normal colour and an error page colour.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.simple.chat.R;

import app.binding.ProgressGroupBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StatusPageView extends FrameLayout {
    public static final int DEFAULT_STATE;
    public final ProgressGroupBinding binding;
    public boolean error;
    @ColorInt
    public int errorBackgroundColor;
    public CharSequence errorText;
    public boolean loading;
    @ColorInt
    public int normalBackgroundColor;
    public Function0<Unit> retryListener;
    public boolean useBackground;

    static {
        DEFAULT_STATE = 0;
    }

    public StatusPageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added by hand, so the inflated root is a
        // direct child of this FrameLayout.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_status_page, this, false);
        addView(inflate);
        // Each lookup records its id before it runs, so if any view is missing the exception below
        // names the first one that was not found.
        int id = R.id.error_group;
        Group errorGroup = (Group) ViewBindings.findChildViewById(inflate, id);
        if (errorGroup != null) {
            id = R.id.errorTV;
            AppCompatTextView errorTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
            if (errorTextView != null) {
                id = R.id.ivEmpty;
                AppCompatImageView emptyImage = (AppCompatImageView) ViewBindings.findChildViewById(inflate, id);
                if (emptyImage != null) {
                    id = R.id.loading_bar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, id);
                    if (progressBar != null) {
                        id = R.id.retryBtn;
                        AppCompatTextView retryButton = (AppCompatTextView) ViewBindings.findChildViewById(inflate, id);
                        if (retryButton != null) {
                            // The binding must exist before setState, because setErrorVisible and
                            // setLoadingVisible read its views.
                            ProgressGroupBinding binding = new ProgressGroupBinding((ConstraintLayout) inflate, errorGroup, errorTextView, progressBar, retryButton);
                            this.binding = binding;
                            this.normalBackgroundColor = -1;
                            this.errorBackgroundColor = -1;
                            this.errorText = "";
                            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.bralerix.plugin.R.styleable.StatusPageView);
                            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026styleable.StatusPageView)");
                            // State defaults to -1, which shows nothing: 0 shows loading, 1 shows
                            // the error, and any other value changes nothing. useBackground is
                            // still false at this point, so this initial state leaves the
                            // background colour unchanged.
                            setState(obtainStyledAttributes.getInt(5, -1));
                            if (obtainStyledAttributes.hasValue(1)) {
                                // The drawable sits above the error text at its intrinsic size.
                                errorTextView.setCompoundDrawablesWithIntrinsicBounds(null, obtainStyledAttributes.getDrawable(1), null, null);
                            }
                            if (obtainStyledAttributes.hasValue(2)) {
                                // Colour and size are applied only when text is given: the colour
                                // defaults to opaque white (-1) and the size to 14 sp in pixels,
                                // set with unit 0 (pixels).
                                String string = obtainStyledAttributes.getString(2);
                                int color = obtainStyledAttributes.getColor(3, -1);
                                int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(4, (int) (Resources.getSystem().getDisplayMetrics().scaledDensity * 14));
                                errorTextView.setText(string);
                                errorTextView.setTextColor(color);
                                errorTextView.setTextSize(0, dimensionPixelSize);
                            }
                            this.useBackground = obtainStyledAttributes.getBoolean(0, false);
                            obtainStyledAttributes.recycle();
                            // The listener is read at click time, so one set after construction
                            // still runs; a null listener makes the click do nothing.
                            retryButton.setOnClickListener(v -> {
                                Function0<Unit> listener = this.retryListener;
                                if (listener != null) {
                                    listener.invoke();
                                }
                            });
                            // Without useBackground both colours stay -1, but they are never used,
                            // because every setBackgroundColor call checks this flag.
                            if (this.useBackground) {
                                this.normalBackgroundColor = ContextCompat.getColor(context, R.color.transparent);
                                this.errorBackgroundColor = ContextCompat.getColor(context, R.color.bg_common_page_color);
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public final void setErrorVisible(boolean visible) {
        // Setting the error does not clear loading, so the spinner and the error group can both be
        // visible at once.
        this.error = visible;
        Group group = this.binding.errorGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.errorGroup");
        group.setVisibility(this.error ? 0 : 8);
        if (this.useBackground) {
            setBackgroundColor(visible ? this.errorBackgroundColor : this.normalBackgroundColor);
        }
        updateVisibility();
    }

    public final void setLoadingVisible(boolean visible) {
        this.loading = visible;
        ProgressBar progressBar = this.binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
        int visibility = 8;
        if (this.loading) {
            visibility = 0;
        }
        progressBar.setVisibility(visibility);
        // The normal colour is applied whether loading is being shown or hidden.
        if (this.useBackground) {
            setBackgroundColor(this.normalBackgroundColor);
        }
        updateVisibility();
    }

    private final void setState(int state) {
        // Same mapping as the attribute: 0 turns loading on, 1 turns the error on, and other
        // values do nothing.
        if (state != 0) {
            if (state == 1) {
                setErrorVisible(true);
            }
        } else {
            setLoadingVisible(true);
        }
    }

    // The page is gone unless it shows loading or an error
    public final void updateVisibility() {
        setVisibility(!this.loading && !this.error ? 8 : 0);
    }

    public final CharSequence getErrorText() {
        return this.errorText;
    }

    public final Function0<Unit> getRetryListener() {
        return this.retryListener;
    }

    /**
     * getErrorText returns only what was stored here, not the text set from the XML attribute in
     * the constructor.
     */
    public final void setErrorText(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "value");
        this.errorText = charSequence;
        this.binding.messageText.setText(charSequence);
    }

    public final void setRetryListener(Function0<Unit> function0) {
        this.retryListener = function0;
    }
}

/*
 * Builds a centred LinearLayout holding one icon and one text view, both created and configured in
 * the constructor from the CenterTextLayout styleable attributes. The constructor reads every
 * attribute first. It then sets up the icon's size, margin, tint and drawable, then the text's
 * width, size, colour, gravity and line limit. The children are added in an order chosen by the
 * icon-position attribute, and their visibility is applied before the TypedArray is recycled.
 * After construction, setContent, setDrawableVisible and setTextViewVisible change the text and
 * the visibility of the two children through the public view fields.
 */
package com.bralerix.ui.weiget;

import android.view.Gravity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bralerix.plugin.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Horizontal or vertical row of one icon and one text, both built in code from XML attributes and
 * centred in the layout.
 */
public final class CenterTextLayout extends LinearLayout {
    /**
     * 20 dp in pixels, taken from the system display metrics and fixed when the class loads; for
     * example density 2.75 gives 55.0, cast to 55 px. It is the default icon width and height.
     */
    public static final int iconSize = (int) (Resources.getSystem().getDisplayMetrics().density * 20);
    /**
     * 14 sp in pixels from the system scaled density, fixed at class load; for example
     * scaledDensity 3.0 gives 42 px. It is the default text size.
     */
    public static final int textSize = (int) (Resources.getSystem().getDisplayMetrics().scaledDensity * 14);
    /**
     * Both view fields are public and are assigned in the constructor; if one is later set to
     * null, every method that reads it throws UninitializedPropertyAccessException.
     */
    public AppCompatImageView imageView;
    public AppCompatTextView textView;
    /**
     * Starts empty and is changed only by setContent; text from the XML attribute goes straight to
     * the view and is not stored here.
     */
    public CharSequence content = "";

    public CenterTextLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CenterTextLayout);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr\u2026yleable.CenterTextLayout)");
        // Only the value 1 at attribute index 8 gives vertical orientation (1); any other value,
        // including a missing attribute, gives horizontal (0).
        boolean vertical = true;
        if (typedArray.getInt(8, 0) != 1) {
            vertical = false;
        }
        setOrientation(vertical ? 1 : 0);
        setGravity(Gravity.CENTER);
        // Icon position, default 0, drives both the margin side and the child order: 1 puts the
        // icon first with a bottom margin, 2 puts the text first with a start margin, 3 puts the
        // text first with a top margin, and any other value puts the icon first with an end
        // margin.
        int iconPosition = typedArray.getInt(2, 0);
        this.imageView = new AppCompatImageView(context);
        int iconWidth = typedArray.getDimensionPixelSize(7, iconSize);
        int iconHeight = typedArray.getDimensionPixelSize(1, iconSize);
        Drawable drawable = typedArray.getDrawable(0);
        int iconMargin = typedArray.getDimensionPixelSize(4, 0);
        // The default colour of 0 means the icon is left untinted.
        int color = typedArray.getColor(5, 0);
        // The default of -1 marks "not set"; only a positive value is applied below.
        int iconBottomMargin = typedArray.getDimensionPixelSize(3, -1);
        // This variable is reused for the text's params later, but the icon keeps this instance
        // because a new object is built for the text.
        LayoutParams layoutParams = new LayoutParams(iconWidth, iconHeight);
        // The icon's margin faces the text, depending on where the icon sits
        if (iconPosition != 1) {
            if (iconPosition != 2) {
                if (iconPosition != 3) {
                    layoutParams.setMarginEnd(iconMargin);
                } else {
                    layoutParams.topMargin = iconMargin;
                }
            } else {
                layoutParams.setMarginStart(iconMargin);
            }
        } else {
            layoutParams.bottomMargin = iconMargin;
        }
        // Applied after the position margin, so it wins over it; for example position 1 with
        // iconMargin 8 and this value 12 ends with bottomMargin 12.
        if (iconBottomMargin > 0) {
            layoutParams.bottomMargin = iconBottomMargin;
        }
        if (color != 0) {
            AppCompatImageView tintView = this.imageView;
            if (tintView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }
            // SRC_IN paints the colour only where the drawable has pixels, so the icon keeps its
            // shape and alpha.
            tintView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        }
        layoutParams.gravity = Gravity.CENTER;
        AppCompatImageView iconLayoutView = this.imageView;
        if (iconLayoutView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
            throw null;
        }
        iconLayoutView.setLayoutParams(layoutParams);
        AppCompatImageView iconScaleView = this.imageView;
        if (iconScaleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
            throw null;
        }
        // CENTER_CROP scales the drawable to fill the fixed icon box and crops whatever overflows.
        iconScaleView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        AppCompatImageView iconBackgroundView = this.imageView;
        if (iconBackgroundView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
            throw null;
        }
        // The drawable is null when the attribute is absent, and the icon then shows nothing.
        iconBackgroundView.setImageDrawable(drawable);
        this.textView = new AppCompatTextView(context);
        CharSequence text = typedArray.getText(9);
        int textWidthMode = typedArray.getInt(16, 0);
        // The default of -1, read as an ARGB int, is opaque white.
        int textColor = typedArray.getColor(10, -1);
        float textSizePx = typedArray.getDimensionPixelSize(14, textSize);
        int textBottomMargin = typedArray.getDimensionPixelSize(12, -1);
        int textGravity = typedArray.getInt(11, 0);
        int maxLines = typedArray.getInt(13, -1);
        // Text width mode 1 gives MATCH_PARENT (-1) and any other value gives WRAP_CONTENT (-2);
        // the height always wraps.
        if (textWidthMode == 1) {
            layoutParams = new LayoutParams(-1, -2);
        } else {
            layoutParams = new LayoutParams(-2, -2);
        }
        layoutParams.gravity = Gravity.CENTER;
        if (textBottomMargin > 0) {
            layoutParams.bottomMargin = textBottomMargin;
        }
        AppCompatTextView textLayoutView = this.textView;
        if (textLayoutView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        textLayoutView.setLayoutParams(layoutParams);
        AppCompatTextView textSizeView = this.textView;
        if (textSizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        // Unit 0 is pixels, so the pixel size read above is not scaled a second time.
        textSizeView.setTextSize(0, textSizePx);
        AppCompatTextView textColorView = this.textView;
        if (textColorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        textColorView.setTextColor(textColor);
        AppCompatTextView textContentView = this.textView;
        if (textContentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        textContentView.setText(text);
        AppCompatTextView textGravityView = this.textView;
        if (textGravityView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        // Text gravity 1 maps to START (8388611), 2 maps to END (8388613), and anything else maps
        // to CENTER (17).
        textGravityView.setGravity(textGravity != 1 ? textGravity != 2 ? 17 : 8388613 : 8388611);
        AppCompatTextView textTypefaceView = this.textView;
        if (textTypefaceView != null) {
            textTypefaceView.setTypeface(Typeface.SANS_SERIF, 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        // Max lines defaults to -1, so lines stay unlimited unless a positive value is given; a
        // limit also ends overflowing text with an ellipsis.
        if (maxLines > 0) {
            AppCompatTextView textMaxLinesView = this.textView;
            if (textMaxLinesView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textView");
                throw null;
            }
            textMaxLinesView.setMaxLines(maxLines);
            AppCompatTextView textEllipsizeView = this.textView;
            if (textEllipsizeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textView");
                throw null;
            }
            textEllipsizeView.setEllipsize(TextUtils.TruncateAt.END);
        }
        // Positions 2 and 3 put the text before the icon, the others the icon first
        if (iconPosition != 1) {
            if (iconPosition != 2) {
                if (iconPosition != 3) {
                    AppCompatImageView firstView = this.imageView;
                    if (firstView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    addView(firstView);
                    AppCompatTextView secondView = this.textView;
                    if (secondView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textView");
                        throw null;
                    }
                    addView(secondView);
                } else {
                    AppCompatTextView firstView = this.textView;
                    if (firstView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textView");
                        throw null;
                    }
                    addView(firstView);
                    AppCompatImageView secondView = this.imageView;
                    if (secondView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageView");
                        throw null;
                    }
                    addView(secondView);
                }
            } else {
                AppCompatTextView firstView = this.textView;
                if (firstView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textView");
                    throw null;
                }
                addView(firstView);
                AppCompatImageView secondView = this.imageView;
                if (secondView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imageView");
                    throw null;
                }
                addView(secondView);
            }
        } else {
            AppCompatImageView firstView = this.imageView;
            if (firstView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
                throw null;
            }
            addView(firstView);
            AppCompatTextView secondView = this.textView;
            if (secondView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textView");
                throw null;
            }
            addView(secondView);
        }
        // Both flags default to true. They are read here, before recycle, because a recycled
        // TypedArray can no longer be read.
        setDrawableVisible(typedArray.getBoolean(6, true));
        setTextViewVisible(typedArray.getBoolean(15, true));
        // Must stay after the last attribute read, because recycling returns the array to the
        // framework for reuse.
        typedArray.recycle();
    }

    public final CharSequence getContent() {
        return this.content;
    }

    /**
     * Rejects null, stores the value, then writes it to the text view so that the field and the
     * view match.
     */
    public final void setContent(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "value");
        this.content = charSequence;
        AppCompatTextView appCompatTextView = this.textView;
        if (appCompatTextView != null) {
            appCompatTextView.setText(charSequence);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
    }

    /**
     * False maps to GONE (8), so the icon also gives up its space in the row; true maps to VISIBLE
     * (0).
     */
    public final void setDrawableVisible(boolean visible) {
        AppCompatImageView appCompatImageView = this.imageView;
        if (appCompatImageView != null) {
            int visibility = 8;
            if (visible) {
                visibility = 0;
            }
            appCompatImageView.setVisibility(visibility);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageView");
        throw null;
    }

    /**
     * Works the same way as setDrawableVisible, but for the text view.
     */
    public final void setTextViewVisible(boolean visible) {
        AppCompatTextView appCompatTextView = this.textView;
        if (appCompatTextView != null) {
            int visibility = 8;
            if (visible) {
                visibility = 0;
            }
            appCompatTextView.setVisibility(visibility);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textView");
        throw null;
    }
}

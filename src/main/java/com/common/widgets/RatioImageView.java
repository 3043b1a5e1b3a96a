/*
 * An AppCompatImageView subclass that adds nothing: both constructors hand their arguments
 * straight to the parent class.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The preview image of a saved wallpaper.
 */
public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The preview image at the top of the theme detail page.
 */
public class RoundedRatioImageView extends AppCompatImageView {

    public RoundedRatioImageView(Context context) {
        super(context);
    }

    public RoundedRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

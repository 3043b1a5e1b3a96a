/*
 * Shows a still image from a URI, loaded with Glide, scaled to fill the view and cropped at its
 * edges.
 */
package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

public final class ImageBackgroundView extends AppCompatImageView {
    public ImageBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setData(@NonNull Uri uri) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with(this) ties the request to this view, so a later load into it replaces the
        // earlier one.
        Glide.with(this).load(uri).into(this);
    }
}

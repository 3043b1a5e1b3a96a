/*
 * Hosts one wallpaper background at a time, chosen from the content's fields. setData picks the
 * kind of background, reuses the current child if it is already that kind, and otherwise swaps the
 * child, releasing the old one if it implements Background. When started is true, a Background
 * child is started after each setData. viewScale is passed only to the gravity view.
 */
package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.kk.wallpaper.pack.WallpaperContent;

import java.util.Objects;

import background.Background;

import sensor.OrientationTracker;

public final class WallpaperLayout extends FrameLayout {

    /**
     * The single child shown, or null. setData compares it with the new background to decide
     * whether to swap.
     */
    public View currentView;

    public float viewScale = 1f;

    public boolean started;

    public final float getViewScale() {
        return viewScale;
    }

    public final void setViewScale(float f) {
        viewScale = f;
    }

    public final void setData(@NonNull WallpaperContent wallpaperContent) {
        View background;
        Context context = getContext();
        View view = this.currentView;
        float f = this.viewScale;
        Uri imageUri = wallpaperContent.getImageUri();
        // Priority is image URI, then video URI, then a parallax scene if the device has a
        // gyroscope, then box elements, else nothing. Content with a parallax scene but no
        // gyroscope falls through to box elements.
        if (imageUri != null) {
            // Reuses the current view if it is already this type, so only its data changes.
            ImageBackgroundView background2 = view instanceof ImageBackgroundView ? (ImageBackgroundView) view : new ImageBackgroundView(context, null);
            background2.setData(wallpaperContent.getImageUri());
            background = background2;
        } else if (wallpaperContent.getVideoUri() != null) {
            VideoBackgroundView background3 = view instanceof VideoBackgroundView ? (VideoBackgroundView) view : new VideoBackgroundView(context, null);
            background3.setData(wallpaperContent.getVideoUri());
            background = background3;
        } else {
            boolean hasGyroscope = false;
            if (wallpaperContent.getParallax() != null) {
                // Parallax needs a gyroscope; whether there is one is looked up once and cached.
                Boolean cached = OrientationTracker.hasGyroscope;
                if (cached != null) {
                    hasGyroscope = cached;
                } else {
                    Object systemService = context.getSystemService(Context.SENSOR_SERVICE);
                    if (systemService != null) {
                        for (Sensor sensor : ((SensorManager) systemService).getSensorList(Sensor.TYPE_ALL)) {
                            if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                                hasGyroscope = true;
                                break;
                            }
                        }
                    }
                    OrientationTracker.hasGyroscope = hasGyroscope;
                }
            }
            // hasGyroscope stays false when there is no parallax scene, so no sensor lookup
            // happens for such content.
            if (hasGyroscope) {
                ParallaxBackgroundView background5 = view instanceof ParallaxBackgroundView ? (ParallaxBackgroundView) view : new ParallaxBackgroundView(context, null);
                background5.setData(wallpaperContent.getParallax());
                background = background5;
            } else if (wallpaperContent.getBoxElements() != null) {
                GravityBackgroundView background4 = view instanceof GravityBackgroundView ? (GravityBackgroundView) view : new GravityBackgroundView(context, null);
                background4.setViewScale(f);
                background4.setData(wallpaperContent.getBoxElements());
                background = background4;
            } else {
                background = null;
            }
        }
        // A reused view is the same object, so this block is skipped and nothing is released. Only
        // a different view leads to removal, release and add.
        if (!Objects.equals(background, this.currentView)) {
            removeAllViews();
            View view2 = this.currentView;
            // ImageBackgroundView is not a Background, so it is only removed here, never released,
            // and never started below.
            if (view2 instanceof Background) {
                ((Background) view2).release();
            }
            if (background != null) {
                // -1 is MATCH_PARENT, so the background fills the layout in both directions.
                addView(background, new FrameLayout.LayoutParams(-1, -1));
            }
            this.currentView = background;
        }
        // A reused view is started again too; for a video view this attaches the player that
        // setData just built.
        if (this.started && (background instanceof Background)) {
            ((Background) background).start();
        }
    }

    public WallpaperLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WallpaperLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Shows a live keyboard-theme preview built from a package name. set() creates a LanriDexHelper
 * for that package and clears layoutDone. The next onLayout then uses the helper's theme to style
 * the suggestion strip and icons, size a keyboard bitmap to the container and configure key
 * drawing. It also adds optional gravity, background-video and parallax layers before starting the
 * helper. pause() and resume() stop and restart those moving layers, guarded by the resumed flag
 * so repeated calls do nothing, and onCollapsed and onExpanded route to them. onDetachedFromWindow
 * stops the layers whatever the flag says and releases the parallax controller.
 */
package com.bralerix.plugin.view;

import android.view.Gravity;
import motion.GravityRenderer;
import motion.GravitySensor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import theme.ThemeManager;
import config.ThemeConfig;
import components.ThemeComponent;
import video.ThemeVideo;
import tasks.ScrollRunnable;
import settings.AppConfig;
import parallax.ParallaxController;
import sensors.SensorTracker;

import com.ikeyboard.theme.simple.chat.R;
import com.kk.parallax3d.gl.view.ParallaxSurfaceView;
import com.bralerix.plugin.gravity.GravityView;
import com.bralerix.plugin.keyboard.KeyboardBitmap;
import com.bralerix.plugin.keyboard.KeyboardConfig;
import com.bralerix.plugin.keyboard.LanriDexHelper;
import com.bralerix.plugin.keyboard.KeyboardTheme;
import com.bralerix.plugin.keyboard.KeyboardView;

import java.util.ArrayList;
import java.util.Iterator;

public final class LanriDexView extends RelativeLayout {
    /**
     * False until onLayout has built the preview for the current controller; set() clears it so
     * the next layout builds again.
     */
    public boolean layoutDone;
    /**
     * Created by set() and null before the first call; every method here checks it before use.
     */
    public LanriDexHelper controller;
    /**
     * True between resume() and the next pause() or detach; getHasPause and getHasResume both read
     * it.
     */
    public boolean resumed;

    public LanriDexView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final boolean getHasPause() {
        return this.resumed;
    }

    public final boolean getHasResume() {
        return this.resumed;
    }

    /**
     * Does nothing unless resumed is true, so a second pause, or a pause before any resume, is
     * skipped.
     */
    public final void pause() {
        if (!getHasResume()) {
            return;
        }
        LanriDexHelper lanriDexHelper = this.controller;
        if (lanriDexHelper != null) {
            GravitySensor gravitySensor = lanriDexHelper.gravitySensor;
            if (gravitySensor != null) {
                GravityView gravityView = gravitySensor.gravityView;
                // Stops the renderer's animation and redraws once, then unregisters the sensor
                // listener. The registered check keeps the listener from being unregistered twice.
                if (gravityView != null && gravitySensor.sensorManager != null && gravitySensor.registered) {
                    GravityRenderer renderer = gravityView.renderer;
                    renderer.animating = false;
                    renderer.hostView.invalidate();
                    gravitySensor.sensorManager.unregisterListener(gravitySensor.listener, gravitySensor.sensor);
                    gravitySensor.registered = false;
                }
            }
            VideoPlayer videoPlayer = lanriDexHelper.videoPlayer;
            // isPlaying is false once VideoPlayer has released its player, so a released video is
            // not paused.
            if (videoPlayer != null && videoPlayer.isPlaying()) {
                VideoPlayer videoPlayer2 = lanriDexHelper.videoPlayer;
                videoPlayer2.pause();
            }
            ParallaxController parallaxController = lanriDexHelper.parallaxController;
            if (parallaxController != null) {
                parallaxController.pause();
            }
        }
        // Halts the helper itself: running is turned off, the animation stops, and every pending
        // Handler callback and message is dropped, because removeCallbacksAndMessages(null)
        // matches all of them.
        LanriDexHelper lanriDexHelper2 = this.controller;
        if (lanriDexHelper2 != null) {
            lanriDexHelper2.running = false;
            lanriDexHelper2.stopAnimation();
            lanriDexHelper2.handler.removeCallbacksAndMessages(null);
        }
        this.resumed = false;
    }

    /**
     * Skipped when already resumed. Layers that onLayout has not built yet are null and skipped,
     * which leaves only refreshVideo and start on the helper.
     */
    public final void resume() {
        if (this.resumed) {
            return;
        }
        LanriDexHelper lanriDexHelper = this.controller;
        if (lanriDexHelper != null) {
            GravitySensor gravitySensor = lanriDexHelper.gravitySensor;
            if (gravitySensor != null) {
                gravitySensor.register();
            }
            lanriDexHelper.refreshVideo();
            ParallaxController parallaxController = lanriDexHelper.parallaxController;
            if (parallaxController != null) {
                parallaxController.resume();
            }
        }
        LanriDexHelper lanriDexHelper2 = this.controller;
        if (lanriDexHelper2 != null) {
            lanriDexHelper2.start();
        }
        this.resumed = true;
    }

    /** Lays the preview out again, so a package given by set() is built. */
    public final void refresh() {
        requestLayout();
    }

    /** The preview has scrolled out of sight: its moving layers stop. */
    public final void onCollapsed() {
        pause();
    }

    public final void onExpanded() {
        resume();
    }

    /**
     * Building waits for the next onLayout. set() itself neither requests a layout nor pauses or
     * releases the controller it replaces.
     */
    public final void set(String packageName) {
        this.layoutDone = false;
        this.controller = new LanriDexHelper(this, packageName);
    }

    /**
     * Tears down like pause() but without the resumed guard, so it runs even after a pause. The
     * gravity listener is still unregistered only if registered.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LanriDexHelper lanriDexHelper = this.controller;
        if (lanriDexHelper != null) {
            GravitySensor gravitySensor = lanriDexHelper.gravitySensor;
            if (gravitySensor != null && gravitySensor.gravityView != null && gravitySensor.sensorManager != null && gravitySensor.registered) {
                GravityRenderer renderer = gravitySensor.gravityView.renderer;
                renderer.animating = false;
                renderer.hostView.invalidate();
                gravitySensor.sensorManager.unregisterListener(gravitySensor.listener, gravitySensor.sensor);
                gravitySensor.registered = false;
            }
            lanriDexHelper.running = false;
            lanriDexHelper.stopAnimation();
            lanriDexHelper.handler.removeCallbacksAndMessages(null);
        }
        LanriDexHelper lanriDexHelper2 = this.controller;
        if (lanriDexHelper2 != null) {
            // Pending handler work is dropped again, then the parallax controller is released
            // rather than only paused.
            lanriDexHelper2.handler.removeCallbacksAndMessages(null);
            ParallaxController parallaxController = lanriDexHelper2.parallaxController;
            if (parallaxController != null) {
                parallaxController.release();
            }
        }
        // Cleared so that a later resume() is not skipped by its guard.
        this.resumed = false;
    }

    /**
     * Builds the preview once per set(); the layoutDone guard makes later layouts only lay out
     * children. With no controller, layoutDone still turns true, and the next set() clears it.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!this.layoutDone) {
            LanriDexHelper lanriDexHelper = this.controller;
            if (lanriDexHelper != null) {
                Drawable stripBackground = lanriDexHelper.theme.getDrawable("suggestionStripBackground");
                lanriDexHelper.suggestionStrip.setBackground(stripBackground);
                int color = lanriDexHelper.theme.getColor("colorSuggested");
                // A theme color of 0 counts as unset and falls back to the app's default
                // suggestion color.
                if (color == 0) {
                    color = ContextCompat.getColor(lanriDexHelper.context, R.color.SuggestionStripView_colorSuggested);
                }
                ImageView leftIcon = lanriDexHelper.leftIcon;
                // LightingColorFilter multiplies each RGB channel by the color and adds 0. A white
                // icon therefore takes the color exactly and black parts stay black; with
                // 0xFF00FF00 a white icon turns green.
                leftIcon.setColorFilter(new LightingColorFilter(color, 0));
                ImageView rightIcon = lanriDexHelper.rightIcon;
                rightIcon.setColorFilter(new LightingColorFilter(color, 0));
                Resources resources = lanriDexHelper.context.getResources();
                // Usable width inside the container's padding: for example, 1100 px wide with 10
                // px padding on each side gives 1080.
                int width = (lanriDexHelper.container.getWidth() - lanriDexHelper.container.getPaddingLeft()) - lanriDexHelper.container.getPaddingRight();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.keyboardWidth);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.keyboardHeight);
                // Scale maps the design width onto the usable width. Both sides are multiplied by
                // it, so the bitmap keeps the design aspect ratio: a 360 x 240 design with width
                // 1080 gives scale 3.0 and a 1080 x 720 bitmap.
                float scale = (((float) width) * 1.0f) / ((float) dimensionPixelSize);
                lanriDexHelper.keyboardBitmap = new KeyboardBitmap(lanriDexHelper.context, (int) (((float) dimensionPixelSize) * scale), (int) (scale * ((float) dimensionPixelSize2)));
                KeyboardView keyboardView = lanriDexHelper.keyboardView;
                KeyboardBitmap keyboardBitmap = lanriDexHelper.keyboardBitmap;
                KeyboardTheme theme = lanriDexHelper.theme;
                keyboardView.keyboardBitmap = keyboardBitmap;
                keyboardView.theme = theme;
                Drawable drawable = theme.getDrawable("keyBackground");
                keyboardView.keyBackground = drawable;
                // getPadding fills keyBackgroundPadding from the drawable; with no key background,
                // the rect is left as it was.
                if (drawable != null) {
                    drawable.getPadding(keyboardView.keyBackgroundPadding);
                }
                Resources resources2 = keyboardView.getResources();
                keyboardView.hintLetterPadding = resources2.getDimensionPixelSize(R.dimen.key_hint_letter_padding);
                keyboardView.hintLetterVerticalPadding = resources2.getDimensionPixelSize(R.dimen.key_hint_letter_vertical_padding);
                // getFraction with base and pbase of 1 returns the resource fraction as a plain
                // multiplier, so 50% becomes 0.5.
                keyboardView.letterRatio = resources2.getFraction(R.fraction.key_letter_ratio, 1, 1);
                keyboardView.labelRatio = resources2.getFraction(R.fraction.key_label_ratio, 1, 1);
                keyboardView.hintLetterRatio = resources2.getFraction(R.fraction.key_hint_letter_ratio, 1, 1);
                // -1 is 0xFFFFFFFF, opaque white, and labels are drawn centered on their x
                // position.
                keyboardView.paint.setColor(-1);
                keyboardView.paint.setTextAlign(Paint.Align.CENTER);
                keyboardView.requestLayout();
                keyboardView.invalidate();
                ImageView backgroundView = lanriDexHelper.backgroundView;
                backgroundView.setImageDrawable(lanriDexHelper.theme.getDrawable("keyboardBackground"));
                // The gravity layer is built only once per helper, and only when the theme lists
                // at least one gravity item.
                if (lanriDexHelper.gravityView == null) {
                    KeyboardConfig.GravityConfig gravity = lanriDexHelper.theme.config.gravity;
                    if (gravity != null && gravity.items.size() > 0) {
                        lanriDexHelper.gravityView = new GravityView(lanriDexHelper.context, (AttributeSet) null);
                        // Full width and wrapping height; the later rule aligns its bottom with
                        // the keyboard background image.
                        LayoutParams layoutParams = new LayoutParams(-1, -2);
                        KeyboardConfig.GravityConfig gravity2 = lanriDexHelper.theme.config.gravity;
                        // ALIGN_TOP (6) with the strip when aligned to top, otherwise BELOW (3) it
                        layoutParams.addRule((gravity2 != null && gravity2.alignTop) ? 6 : 3, R.id.stripeView);
                        layoutParams.addRule(8, R.id.keyboardBackgroundIV);
                        int keyboardIndex = lanriDexHelper.container.indexOfChild(lanriDexHelper.keyboardView);
                        KeyboardConfig.GravityConfig gravity3 = lanriDexHelper.theme.config.gravity;
                        // Child order is draw order. With afterKeyboard, the layer goes just above
                        // the keyboard. Otherwise it takes the keyboard's index, pushes the
                        // keyboard up one and is drawn beneath it. For example, a keyboard at
                        // index 2 gives 3 or 2.
                        int insertIndex = (gravity3 != null && gravity3.afterKeyboard) ? keyboardIndex + 1 : keyboardIndex;
                        lanriDexHelper.container.addView(lanriDexHelper.gravityView, insertIndex, layoutParams);
                        GravitySensor gravitySensor = new GravitySensor();
                        lanriDexHelper.gravitySensor = gravitySensor;
                        Context gravityContext = lanriDexHelper.context;
                        KeyboardTheme gravityTheme = lanriDexHelper.theme;
                        GravityView gravityView = gravitySensor.gravityView = lanriDexHelper.gravityView;
                        // "sensor" is Context.SENSOR_SERVICE. When it returns null, no item views
                        // are added and no sensor is set, yet register() below is still called.
                        SensorManager sensorManager = (SensorManager) gravityContext.getSystemService("sensor");
                        gravitySensor.sensorManager = sensorManager;
                        if (sensorManager != null) {
                            // 1 = accelerometer
                            gravitySensor.sensor = sensorManager.getDefaultSensor(1);
                            // One centered params object is shared by every item view.
                            FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(-2, -2);
                            itemParams.gravity = Gravity.CENTER;
                            KeyboardConfig.GravityConfig gravity4 = gravityTheme.config.gravity;
                            for (KeyboardConfig.GravityItem item : gravity4 == null ? new ArrayList<KeyboardConfig.GravityItem>() : gravity4.items) {
                                ImageView itemView = new ImageView(gravityContext);
                                String image = item.image;
                                KeyboardConfig config = gravityTheme.config;
                                Drawable itemDrawable;
                                // Drawables are cached in config.gravityDrawables by image name. A
                                // failed load is not cached, so the next build tries again, and
                                // the item view gets no image.
                                if (config.gravityDrawables.containsKey(image)) {
                                    itemDrawable = (Drawable) config.gravityDrawables.get(image);
                                } else {
                                    itemDrawable = gravityTheme.loadDrawable(image);
                                    if (itemDrawable != null) {
                                        config.gravityDrawables.put(image, itemDrawable);
                                    } else {
                                        itemDrawable = null;
                                    }
                                }
                                itemView.setImageDrawable(itemDrawable);
                                itemView.setTag(R.id.gravity_keyboard_view_circle_tag, Boolean.valueOf(item.circle));
                                itemView.setTag(R.id.gravity_keyboard_view_density_tag, Float.valueOf(item.density));
                                gravityView.addView(itemView, itemParams);
                            }
                        }
                        GravitySensor createdSensor = lanriDexHelper.gravitySensor;
                        createdSensor.register();
                    }
                }
                // The video layer is likewise built once per helper, and only when a video URI is
                // found.
                if (lanriDexHelper.videoPlayer == null) {
                    KeyboardTheme videoTheme = lanriDexHelper.theme;
                    Uri uri;
                    // URI lookup order: no keyboardBackgroundVideo key gives null. Otherwise the
                    // code tries a ThemeManager video for the theme name, then lets the theme
                    // component resolve the configured value. Failing both, the value is looked up
                    // as a raw resource of this app's own package.
                    if (ThemeConfig.values.containsKey("keyboardBackgroundVideo")) {
                        ThemeManager themeManager = ThemeManager.Holder.INSTANCE;
                        ThemeVideo findVideo = themeManager.findVideo(videoTheme.themeName);
                        if (findVideo != null) {
                            uri = findVideo.getVideoUri();
                        } else {
                            ThemeComponent findComponent = themeManager.findComponent(videoTheme.themeName);
                            if (findComponent != null) {
                                uri = findComponent.uriResolver.resolveUri(ThemeConfig.get("keyboardBackgroundVideo"));
                            } else {
                                String str = ThemeConfig.get("keyboardBackgroundVideo");
                                int identifier = 0;
                                try {
                                    identifier = videoTheme.context.getPackageManager().getResourcesForApplication(videoTheme.context.getPackageName()).getIdentifier(videoTheme.context.getPackageName() + ":raw/" + str, (String) null, (String) null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (identifier > 0) {
                                    uri = Uri.parse("android.resource://" + videoTheme.context.getPackageName() + "/" + identifier);
                                } else {
                                    uri = null;
                                }
                            }
                        }
                    } else {
                        uri = null;
                    }
                    // Stored even when null; the player is created only when a URI was found.
                    lanriDexHelper.videoUri = uri;
                    if (uri != null) {
                        VideoPlayer videoPlayer = new VideoPlayer(lanriDexHelper.context);
                        lanriDexHelper.videoPlayer = videoPlayer;
                        // Turns off click sound effects on this view.
                        videoPlayer.setSoundEffectsEnabled(false);
                        LayoutParams layoutParams2 = new LayoutParams(-1, -1);
                        layoutParams2.addRule(6, R.id.keyboardBackgroundIV);
                        layoutParams2.addRule(8, R.id.keyboardBackgroundIV);
                        ViewGroup viewGroup = lanriDexHelper.container;
                        // Inserted right after backgroundView and aligned to the background
                        // image's top and bottom, so it covers that image and is drawn over it.
                        viewGroup.addView(lanriDexHelper.videoPlayer, viewGroup.indexOfChild(lanriDexHelper.backgroundView) + 1, layoutParams2);
                        lanriDexHelper.refreshVideo();
                    }
                }
                // Parallax needs API 23 or later, a theme with parallax, no existing parallax view
                // and gravity enabled in AppConfig. Below, it also needs a gyroscope.
                if (Build.VERSION.SDK_INT >= 23 && lanriDexHelper.theme.hasParallax() && lanriDexHelper.parallaxView == null && AppConfig.isGravityEnabled(lanriDexHelper.context)) {
                    Context context = lanriDexHelper.context;
                    boolean hasGyroscope = false;
                    Object systemService = context.getSystemService("sensor");
                    if (systemService != null) {
                        // getSensorList(-1) is Sensor.TYPE_ALL, so every sensor is scanned until
                        // the first gyroscope.
                        Iterator<Sensor> it = ((SensorManager) systemService).getSensorList(-1).iterator();
                        while (it.hasNext()) {
                            // 4 = gyroscope
                            if (it.next().getType() == 4) {
                                hasGyroscope = true;
                                break;
                            }
                        }
                    }
                    if (hasGyroscope) {
                        Object systemService2 = lanriDexHelper.context.getSystemService("sensor");
                        if (systemService2 != null) {
                            SensorTracker sensorTracker = new SensorTracker((SensorManager) systemService2);
                            lanriDexHelper.parallaxView = new ParallaxSurfaceView(lanriDexHelper.context, (AttributeSet) null);
                            LayoutParams layoutParams3 = new LayoutParams(-1, -2);
                            layoutParams3.addRule(6, R.id.keyboardBackgroundIV);
                            layoutParams3.addRule(8, R.id.keyboardBackgroundIV);
                            ViewGroup viewGroup2 = lanriDexHelper.container;
                            // Also inserted right after backgroundView. When a video view was
                            // added earlier in this pass, it is pushed up one, so parallax is
                            // drawn beneath the video.
                            viewGroup2.addView(lanriDexHelper.parallaxView, viewGroup2.indexOfChild(lanriDexHelper.backgroundView) + 1, layoutParams3);
                            ParallaxSurfaceView parallaxSurfaceView = lanriDexHelper.parallaxView;
                            lanriDexHelper.parallaxController = new ParallaxController(parallaxSurfaceView, sensorTracker, lanriDexHelper.context);
                            // AsyncTask.execute runs the runnable on AsyncTask's serial background
                            // executor, off the UI thread.
                            AsyncTask.execute(new ScrollRunnable(lanriDexHelper, 5));
                        }
                    }
                }
            }
            LanriDexHelper lanriDexHelper2 = this.controller;
            if (lanriDexHelper2 != null) {
                // start runs after every build whether or not resume() has been called, and
                // resumed is not changed here.
                lanriDexHelper2.start();
            }
            this.layoutDone = true;
        }
    }
}

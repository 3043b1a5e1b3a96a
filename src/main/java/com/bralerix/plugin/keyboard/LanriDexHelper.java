package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bralerix.plugin.gravity.GravityView;
import com.bralerix.plugin.view.LanriDexView;
import com.bralerix.plugin.view.VideoPlayer;
import com.ikeyboard.theme.simple.chat.R;
import com.kk.parallax3d.gl.view.ParallaxSurfaceView;

import java.io.IOException;

import motion.GravitySensor;
import parallax.ParallaxController;

/**
 * The state of one keyboard preview: the theme of the package it shows, the views of the
 * LanriDexView it draws into (found by id), and the gravity, video and parallax layers that
 * LanriDexView adds when the theme has them.
 */
public final class LanriDexHelper {
    public final Context context;
    public final ViewGroup container;
    public final KeyboardTheme theme;
    public final View suggestionStrip;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView backgroundView;
    public final KeyboardView keyboardView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public KeyboardBitmap keyboardBitmap;
    public GravityView gravityView;
    public GravitySensor gravitySensor;
    public VideoPlayer videoPlayer;
    public Uri videoUri;
    public ParallaxSurfaceView parallaxView;
    public ParallaxController parallaxController;
    public boolean running;

    public LanriDexHelper(LanriDexView view, String packageName) {
        this.context = view.getContext();
        this.container = view;
        this.theme = new KeyboardTheme(context, packageName);
        this.suggestionStrip = view.findViewById(R.id.stripeView);
        this.leftIcon = view.findViewById(R.id.moreOptionIV);
        this.rightIcon = view.findViewById(R.id.stickerIV);
        this.backgroundView = view.findViewById(R.id.keyboardBackgroundIV);
        this.keyboardView = view.findViewById(R.id.keyboardView);
    }

    /** Starts the moving layers and redraws the keys. */
    public void start() {
        running = true;
        if (gravityView != null && gravitySensor != null && gravitySensor.registered) {
            gravityView.renderer.animating = true;
        }
        keyboardView.invalidate();
    }

    public void stopAnimation() {
        if (gravityView != null) {
            gravityView.renderer.animating = false;
        }
    }

    /** Plays the theme's video in a loop once the video layer has its player. */
    public void refreshVideo() {
        MediaPlayer player = videoPlayer == null ? null : videoPlayer.getMediaPlayer();
        if (player == null || videoUri == null || player.isPlaying()) {
            return;
        }
        try {
            player.reset();
            player.setDataSource(context, videoUri);
            player.setLooping(true);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Stand-in for com.yqritc:android-scalablevideoview (ScalableVideoView), which no registry here
 * serves. Only the members the app calls, under the names its code uses: a TextureView that plays
 * through a MediaPlayer (field c) once its surface is available; b() is playing, c() start,
 * d() stop, f() pause.
 */
package com.yqritc.scalablevideoview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

public class ScalableVideoView extends TextureView implements TextureView.SurfaceTextureListener {
    protected MediaPlayer c;

    public ScalableVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        c = new MediaPlayer();
        setSurfaceTextureListener(this);
    }

    public boolean b() {
        return c.isPlaying();
    }

    public void c() {
        c.start();
    }

    public void d() {
        c.stop();
    }

    public void f() {
        c.pause();
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        c.setOnCompletionListener(listener);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        c.setOnErrorListener(listener);
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        c.setOnInfoListener(listener);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (c != null) {
            c.setSurface(new Surface(surfaceTexture));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}

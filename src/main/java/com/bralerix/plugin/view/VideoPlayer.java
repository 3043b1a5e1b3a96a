package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * ScalableVideoView whose calls are skipped while field c holds no MediaPlayer, so nothing reaches
 * a released player.
 */
public class VideoPlayer extends ScalableVideoView {
    public VideoPlayer(Context context) {
        super(context, (AttributeSet) null);
    }

    public VideoPlayer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public VideoPlayer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Reports false when there is no player.
     */
    @Override
    public final boolean b() {
        if (this.c != null) {
            return super.b();
        }
        return false;
    }

    @Override
    public final void c() {
        if (this.c != null) {
            super.c();
        }
    }

    @Override
    public final void d() {
        if (this.c != null) {
            super.d();
        }
    }

    @Override
    public final void f() {
        if (this.c != null) {
            super.f();
        }
    }

    /**
     * Null once the surface texture has been destroyed.
     */
    public MediaPlayer getMediaPlayer() {
        return this.c;
    }

    /**
     * Stops and releases the player, then clears c. After this every guarded method becomes a
     * no-op.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        MediaPlayer mediaPlayer = this.c;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.c.release();
            this.c = null;
        }
        return false;
    }

    /**
     * Listeners set while c is null are dropped, not kept for a later player.
     */
    @Override
    public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener onCompletionListener) {
        if (this.c != null) {
            super.setOnCompletionListener(onCompletionListener);
        }
    }

    @Override
    public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener onErrorListener) {
        if (this.c != null) {
            super.setOnErrorListener(onErrorListener);
        }
    }

    @Override
    public void setOnInfoListener(@Nullable MediaPlayer.OnInfoListener onInfoListener) {
        if (this.c != null) {
            super.setOnInfoListener(onInfoListener);
        }
    }
}

/*
 * Video layer for the keyboard preview. LanriDexView creates it in onLayout, adds it above the
 * background image and pauses it only when isPlaying reports true. Each playback method and
 * listener setter checks mMediaPlayer first, so after the surface texture is destroyed the view
 * stays in place but does nothing.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.yqritc.scalablevideoview.ScalableVideoView;

/**
 * ScalableVideoView whose calls are skipped while mMediaPlayer is null, so nothing reaches a
 * released player.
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

    @Override
    public final boolean isPlaying() {
        // Reports false once the player is gone, which is how LanriDexView.pause skips a released
        // video.
        if (this.mMediaPlayer != null) {
            return super.isPlaying();
        }
        return false;
    }

    @Override
    public final void start() {
        if (this.mMediaPlayer != null) {
            super.start();
        }
    }

    @Override
    public final void stop() {
        if (this.mMediaPlayer != null) {
            super.stop();
        }
    }

    @Override
    public final void pause() {
        if (this.mMediaPlayer != null) {
            super.pause();
        }
    }

    /**
     * May return null after onSurfaceTextureDestroyed.
     */
    public MediaPlayer getMediaPlayer() {
        return this.mMediaPlayer;
    }

    /**
     * Stops and releases the player, then clears mMediaPlayer. After this every guarded method
     * becomes a no-op.
     */
    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        MediaPlayer mediaPlayer = this.mMediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            this.mMediaPlayer.release();
            this.mMediaPlayer = null;
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void setOnCompletionListener(@Nullable MediaPlayer.OnCompletionListener onCompletionListener) {
        // A listener passed while the player is null is dropped, not kept for a later player.
        if (this.mMediaPlayer != null) {
            super.setOnCompletionListener(onCompletionListener);
        }
    }

    @Override
    public void setOnErrorListener(@Nullable MediaPlayer.OnErrorListener onErrorListener) {
        if (this.mMediaPlayer != null) {
            super.setOnErrorListener(onErrorListener);
        }
    }

    @Override
    public void setOnInfoListener(@Nullable MediaPlayer.OnInfoListener onInfoListener) {
        if (this.mMediaPlayer != null) {
            super.setOnInfoListener(onInfoListener);
        }
    }
}

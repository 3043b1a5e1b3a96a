/*
 * Plays a video from a URI as a wallpaper background, zoomed to fill the view with no on-screen
 * controls. setData builds and prepares a fresh ExoPlayer, start attaches it to the view and
 * begins playback, stop pauses and hides the view, and release detaches and frees the player.
 */
package com.kk.wallpaper.pack.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;


import background.Background;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;

public final class VideoBackgroundView extends StyledPlayerView implements Background<Uri> {
    /**
     * Null until setData receives a URI, and again after release; start and stop check for null.
     */
    public ExoPlayer player;

    @Override
    public void setData(@Nullable Uri uri) {
        if (uri != null) {
            // Frees any previous player first so only one exists at a time; the new one is
            // prepared but does not play until start.
            release();
            Context context = getContext();
            ExoPlayer playerCore = new ExoPlayer.Builder(context).build();
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(uri);
            MediaItem mediaItem = builder.build();
            ((BasePlayer) playerCore).setMediaItem(mediaItem);
            ExoPlayer player = (ExoPlayer) playerCore;
            player.prepare();
            this.player = player;
        } else {
            release();
        }
    }

    @Override
    public void start() {
        setVisibility(View.VISIBLE);
        // Attaches the current player, or null if there is none, before asking it to play.
        setPlayer(player);
        ExoPlayer player = this.player;
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        ExoPlayer player = this.player;
        if (player != null) player.setPlayWhenReady(false);
        // GONE takes the view out of layout as well as hiding it.
        setVisibility(View.GONE);
    }

    @Override
    public void release() {
        ExoPlayer player = this.player;
        if (player != null) player.setPlayWhenReady(false);
        // The view is detached before the player is released, and the field is nulled afterwards
        // so a second release does nothing.
        setPlayer(null);
        ExoPlayer player2 = this.player;
        if (player2 != null) player2.release();
        this.player = null;
    }

    public VideoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Zoom mode fills the view and crops the video to keep its aspect ratio.
        setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        setUseController(false);
    }
}

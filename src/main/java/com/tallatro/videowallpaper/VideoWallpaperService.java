/*
 * Live wallpaper that plays a video from a stored path through ExoPlayer, drawn by a GL surface
 * view onto the wallpaper's own surface. Each engine reads the path in onCreate. With no path it
 * creates no renderer, view or player, so the playback callbacks skip their work. Otherwise it
 * wires the renderer, GL view and player together, prepares the video, and, for the non-preview
 * engine, registers itself in a static slot so later path changes arrive through onUriSet.
 * Visibility changes pause and resume playback and drawing, and surface destruction releases the
 * player and detaches the GL view.
 */
package com.tallatro.videowallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import kotlin.jvm.internal.Intrinsics;

import wallpaper.VideoRenderer;
import wallpaper.VideoSourceListener;
import wallpaper.WallpaperHolder;


public final class VideoWallpaperService extends WallpaperService {

    /**
     * A new engine is built for each request, so a preview engine and the active one can exist at
     * once, each with its own player.
     */
    @Override
    public final Engine onCreateEngine() {
        Context context = this;
        return new VideoEngine(context);
    }

    /**
     * All three fields start null and are set in onCreate only when a path is stored; every later
     * method checks them for null first.
     */
    public final class VideoEngine extends Engine implements VideoSourceListener {
        public final Context context;
        public VideoRenderer renderer;
        public ExoPlayer player;
        public VideoGlSurfaceView glView;

        public VideoEngine(Context context) {
            super();
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
        }

        @Override
        public final void onCreate(SurfaceHolder surfaceHolder) {
            Intrinsics.checkNotNullParameter(surfaceHolder, "surfaceHolder");
            onSurfaceCreated(surfaceHolder);
            Context ctx = this.context;
            Intrinsics.checkNotNullParameter(ctx, "context");
            // Mode 0 is MODE_PRIVATE. The path is stored as a Uri string and parsed back, and a
            // missing key ends setup here.
            SharedPreferences sp = ctx.getSharedPreferences("video_wallpaper_setting", 0);
            String string = sp.getString("video_path", null);
            Uri uri = string != null ? Uri.parse(string) : null;
            if (uri == null) {
                return;
            }

            // init view and renderer
            this.renderer = new VideoRenderer(this.context);
            VideoGlSurfaceView view = new VideoGlSurfaceView(this.context);
            // Uses a GLES 2 context and asks to keep it across onPause, so becoming visible again
            // need not rebuild GL state. Continuous mode redraws every frame, as video needs.
            view.setEGLContextClientVersion(2);
            view.setPreserveEGLContextOnPause(true);
            view.setRenderer(this.renderer);
            view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
            this.glView = view;

            // init player
            ExoPlayer firstOrNull = new ExoPlayer.Builder(VideoWallpaperService.this).build();
            // The player goes to the renderer first and is then stored in the field, so
            // setVideoUri below finds it and prepares straight away.
            VideoRenderer videoRenderer = this.renderer;
            if (videoRenderer != null) {
                videoRenderer.setPlayer(firstOrNull);
            }
            this.player = (ExoPlayer) firstOrNull;
            setVideoUri(uri);
            // Only the real wallpaper, not the preview, listens for path changes. The slot holds
            // one engine, so a newer non-preview engine replaces an older one.
            if (!isPreview()) {
                WallpaperHolder.listener = this;
            }
        }

        @Override
        public final void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            super.onSurfaceChanged(holder, format, width, height);
            VideoRenderer renderer = this.renderer;
            if (renderer != null) {
                // Only a real size change updates the renderer and runs its resize handling;
                // repeated callbacks with the same width and height are ignored.
                if (renderer.surfaceWidth != width || renderer.surfaceHeight != height) {
                    renderer.surfaceWidth = width;
                    renderer.surfaceHeight = height;
                    renderer.onSurfaceSizeChanged();
                }
            }
        }

        @Override
        public final void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            ExoPlayer videoPlayer = this.player;
            if (videoPlayer != null) {
                // The extra steps run only when getPlayWhenReady is true. release() and clearing the
                // field run in every case, so later callbacks see no player.
                if (videoPlayer.getPlayWhenReady()) {
                    videoPlayer.setPlayWhenReady(false);
                    videoPlayer.stop();
                }
                videoPlayer.release();
                this.player = null;
            }
            VideoGlSurfaceView videoGlSurfaceView = this.glView;
            if (videoGlSurfaceView != null) {
                // Runs the view's detach handling, which GLSurfaceView uses to stop its render
                // thread.
                videoGlSurfaceView.releaseView();
            }
        }

        @Override
        public final void onDestroy() {
            // Mirrors the registration in onCreate, so the static slot no longer points at this
            // destroyed engine.
            if (!isPreview()) {
                WallpaperHolder.listener = null;
            }
        }

        @Override
        public final void onUriSet(Uri uri) {
            // Entry point for path changes once this engine is the holder's listener. The new item
            // goes into the existing player without rebuilding the GL view.
            setVideoUri(uri);
        }

        @Override
        public final void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            // A null renderer means setup was skipped, so there is nothing to pause or resume.
            if (this.renderer != null) {
                Looper looper;
                ExoPlayer videoPlayer = this.player;
                Thread thread = null;
                // thread stays null when there is no player. playWhenReady changes only on the
                // player's own thread, but the GL view is resumed or paused either way.
                if (videoPlayer != null && (looper = videoPlayer.getApplicationLooper()) != null) {
                    thread = looper.getThread();
                }
                // the player is only driven from its own looper thread
                boolean onPlayerThread = Intrinsics.areEqual(thread, Thread.currentThread());
                VideoGlSurfaceView videoGlSurfaceView = this.glView;
                if (visible) {
                    if (onPlayerThread) {
                        ExoPlayer videoPlayer2 = this.player;
                        if (videoPlayer2 != null) {
                            videoPlayer2.setPlayWhenReady(true);
                        }
                    }
                    if (videoGlSurfaceView != null) {
                        videoGlSurfaceView.onResume();
                    }
                } else {
                    if (onPlayerThread) {
                        ExoPlayer videoPlayer3 = this.player;
                        if (videoPlayer3 != null) {
                            videoPlayer3.setPlayWhenReady(false);
                        }
                    }
                    if (videoGlSurfaceView != null) {
                        videoGlSurfaceView.onPause();
                    }
                }
            }
        }

        /**
         * With no player, such as after surface destruction or when setup was skipped, the URI is
         * dropped; otherwise the current item is replaced and prepare starts loading it.
         */
        public final void setVideoUri(Uri uri) {
            ExoPlayer player = this.player;
            if (player != null) {
                MediaItem.Builder builder = new MediaItem.Builder();
                builder.setUri(uri);
                player.setMediaItem(builder.build());
                player.prepare();
            }
        }

        /**
         * This view is never attached to a window. It draws onto the engine's surface because
         * getHolder returns that holder.
         */
        public final class VideoGlSurfaceView extends GLSurfaceView {
            public VideoGlSurfaceView(Context context) {
                super(context);
                Intrinsics.checkNotNullParameter(context, "context");
            }

            @Override
            public SurfaceHolder getHolder() {
                // Returning the engine's holder instead of the view's own makes GLSurfaceView
                // create its EGL surface on the wallpaper surface.
                SurfaceHolder surfaceHolder = VideoEngine.this.getSurfaceHolder();
                Intrinsics.checkNotNullExpressionValue(surfaceHolder, "surfaceHolder");
                return surfaceHolder;
            }

            public final void releaseView() {
                // Calls the detach callback by hand, because this view never goes through a real
                // window detach.
                onDetachedFromWindow();
            }
        }
    }
}

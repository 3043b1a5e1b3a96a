/*
 * Runs a live wallpaper that shows a set of box elements through a GL view. Each engine takes its
 * elements from the in-memory WallpaperSettings.savedElements or, outside preview, from the JSON
 * saved in shared preferences. It builds its GL view only when elements exist. A non-preview
 * engine registers itself as the settings listener, so later saves replace the elements it shows.
 * Visibility changes pause and resume the GL view, and destroy releases its GL objects, textures,
 * sensor handler and pending loads.
 */
package com.tallatro.gwp;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.google.gson.Gson;
import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.gl.GLGravityView;
import com.tallatro.jbox2d.model.BitmapElement;

import app.loader.ElementSensorHandler;

import obletra.BoxElementsLoader;

import render.ElementRenderer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;

import texture.ElementTexture;
import texture.TexturePool;

import shader.ShaderProgram;


public final class GravityWallpaperService extends WallpaperService {
    @Override
    public final WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }

    public final class WallpaperEngine extends Engine implements WallpaperSettings.ElementsListener {
        public final Context context;
        /**
         * Stays null when onCreate finds no elements; every later callback checks for that.
         */
        public GravityGLView glView;

        public WallpaperEngine(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            BoxElements elements = null;
            // A preview engine never reads preferences, so it shows nothing unless elements are
            // already held in memory.
            if (isPreview()) {
                elements = WallpaperSettings.savedElements;
            } else {
                Context serviceContext = GravityWallpaperService.this;
                elements = WallpaperSettings.savedElements;
                if (elements == null) {
                    SharedPreferences prefs = serviceContext.getSharedPreferences("gravity_wallpaper_settings", 0);
                    String json = prefs.getString("gravity_wallpaper", null);
                    if (json != null) {
                        try {
                            Gson gson = (Gson) WallpaperSettings.gson$delegate.getValue();
                            elements = gson.fromJson(json, BoxElements.class);
                        } catch (Exception e) {
                            // unreadable saved elements are treated as none
                        }
                        // Caches the parsed elements so later engines and saves use the same
                        // object.
                        WallpaperSettings.savedElements = elements;
                    }
                }
            }
            if (elements == null) {
                return;
            }
            GravityGLView glView = new GravityGLView(context);
            glView.setBoxElements(elements);
            this.glView = glView;
            // Only a non-preview engine registers, so opening a preview never replaces the running
            // wallpaper as listener.
            if (!isPreview()) {
                WallpaperSettings.listener = this;
            }
        }

        @Override
        public void onDestroy() {
            GravityGLView glView = this.glView;
            if (glView != null) {
                glView.release();
            }
            // A destroyed engine takes no more saved changes.
            if (WallpaperSettings.listener == this) {
                WallpaperSettings.listener = null;
            }
            super.onDestroy();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (visible) {
                GravityGLView glView = this.glView;
                if (glView != null) {
                    glView.onResume();
                }
            } else {
                GravityGLView glView = this.glView;
                if (glView != null) {
                    glView.onPause();
                }
            }
        }

        @Override
        public void onElementsChanged(BoxElements elements) {
            GLGravityView glView = this.glView;
            if (glView != null) {
                glView.setBoxElements(elements);
            }
        }

        public final class GravityGLView extends GLGravityView {
            public GravityGLView(Context context) {
                super(context, null);
            }

            // frees GL resources and textures, then cancels pending element loads
            public final void release() {
                ElementRenderer renderer = this.renderer;
                renderer.reset();
                int textureId = renderer.textureId;
                if (textureId != 0) {
                    GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                    // Zeroing the id keeps a second release from deleting the texture again.
                    renderer.textureId = 0;
                }
                ShaderProgram elementProgram = renderer.elementProgram;
                if (elementProgram != null) {
                    GLES20.glDeleteProgram(elementProgram.programId);
                }
                ShaderProgram backgroundProgram = renderer.backgroundProgram;
                if (backgroundProgram != null) {
                    GLES20.glDeleteProgram(backgroundProgram.programId);
                }
                ElementSensorHandler sensorHandler = renderer.sensorHandler;
                if (sensorHandler != null) {
                    sensorHandler.unregister();
                }
                // The handler is unregistered first, and then its listener reference is dropped.
                ElementSensorHandler currentSensorHandler = renderer.sensorHandler;
                if (currentSensorHandler != null) {
                    currentSensorHandler.listener = null;
                }
                // Textures go back to the pool and the map is cleared under the map's own lock, so
                // no other thread holding that lock sees the map part-way. Entries with a null
                // texture are skipped.
                synchronized (renderer.textures) {
                    TexturePool texturePool = renderer.texturePool;
                    if (texturePool != null) {
                        for (Map.Entry<BitmapElement, ElementTexture> entry : renderer.textures.entrySet()) {
                            ElementTexture texture = entry.getValue();
                            if (texture == null) {
                                continue;
                            }
                            texturePool.release(texture);
                        }
                    }
                    renderer.textures.clear();
                }
                // The pool is dropped only after the textures have gone back to it.
                renderer.texturePool = null;
                BoxElementsLoader loader = this.loader;
                // Stops the loader job if it is still active. Then each pending future is
                // cancelled with interruption, and the list is emptied so the loader keeps no
                // references to them.
                if (loader.job.isActive()) {
                    loader.job.cancel(null);
                }
                Iterator iterator = loader.futures.iterator();
                while (iterator.hasNext()) {
                    Future future = (Future) iterator.next();
                    if (future != null) {
                        future.cancel(true);
                    }
                }
                loader.futures.clear();
                onDetachedFromWindow();
            }

            @Override
            public SurfaceHolder getHolder() {
                // Gives the GL view the wallpaper engine's surface, so it renders into the
                // wallpaper rather than into a surface of its own.
                SurfaceHolder holder = WallpaperEngine.this.getSurfaceHolder();
                return holder;
            }
        }
    }
}

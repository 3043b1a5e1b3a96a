/*
 * Renders a layered image scene with OpenGL and tilts it as the device turns. setParallax sets the
 * renderer's background color and launches a coroutine that loads the scene's elements through the
 * image loader. elementsListener, handed to the loader at construction, swaps a loaded list into
 * the renderer's elements and fires onLoadEnd. Orientation readings arrive through SensorListener,
 * which eases roll and pitch with a DecelerateInterpolator and stores them as the renderer's
 * rotationX and rotationY. onResume and onPause start and stop those readings, and
 * releaseResources cancels loads, recycles bitmaps and deletes the GL program.
 */
package com.kk.parallax3d.gl.view;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;

import com.facebook.appevents.AppHelpers;
import com.kk.parallax3d.model.BitmapElement;
import com.kk.parallax3d.model.Element;
import com.kk.parallax3d.model.Parallax;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;

import renderer.ParallaxRenderer;

import app.imageloader.GlideImageLoader;
import app.imageloader.ImageLoader;
import app.imageloader.LoadImagesCoroutine;

import kotlin.Unit;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

import common.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import app.util.CoroutineLauncher;

import sensor.OrientationTracker;

public class ParallaxSurfaceView extends GL2SurfaceView {

    public final OrientationTracker sensorHelper;
    public final ParallaxRenderer renderer = new ParallaxRenderer();
    public final GlideImageLoader loader;
    public final ElementsListener elementsListener;
    public final DecelerateInterpolator interpolator;
    public Parallax parallax;
    public Function0<Unit> onLoadError;
    public Function0<Unit> onLoadEnd;
    public Function0<Unit> onLoadStart;

    public ParallaxSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        sensorHelper = new OrientationTracker(context);
        elementsListener = new ElementsListener();
        // Reads onLoadError when an error comes, so a callback set after construction still fires.
        loader = new GlideImageLoader(context, elementsListener, () -> {
            if (onLoadError != null) onLoadError.invoke();
            return Unit.INSTANCE;
        });
        interpolator = new DecelerateInterpolator();
        // Must follow the two setEGL calls made in the superclass constructor, because
        // GLSurfaceView rejects them once a renderer is set.
        setRenderer(renderer);
        sensorHelper.onRotation = new SensorListener();
    }

    @Override
    public void onPause() {
        // Stops readings, clears the tracker and zeroes both rotations so the scene is not left
        // tilted while paused or on resume.
        sensorHelper.stop();
        sensorHelper.reset();
        renderer.rotationX = 0F;
        renderer.rotationY = 0F;
        super.onPause();
    }

    @Override
    public void onResume() {
        OrientationTracker sensorHelper = this.sensorHelper;
        // Registers the tracker's own listener for each of its sensors at the game rate.
        for (Sensor sensor : sensorHelper.sensors) {
            sensorHelper.sensorManager.registerListener(sensorHelper.listener, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
        super.onResume();
    }

    public void releaseResources() {
        // Clearing parallax lets a later setParallax with an equal scene reload it instead of
        // returning early.
        parallax = null;
        sensorHelper.stop();
        sensorHelper.reset();
        GlideImageLoader loader = this.loader;
        Iterator iterator = loader.tasks.iterator();
        while (iterator.hasNext()) {
            // Each pending load is cancelled with interruption and null entries are skipped, then
            // the list is emptied.
            Future future = (Future) iterator.next();
            if (future != null) {
                future.cancel(true);
            }
        }
        loader.tasks.clear();
        ParallaxRenderer renderer = this.renderer;
        // Locks the same list object as ElementsListener, so bitmaps are not recycled while a new
        // list is being swapped in.
        synchronized (renderer.elements) {
            for (BitmapElement element : renderer.elements) {
                element.getBitmap().recycle();
            }
            renderer.elements.clear();
        }
        // Deletes the shader program handle before the renderer's own reset.
        GLES20.glDeleteProgram(renderer.program);
        renderer.reset();
    }

    public final void setParallax(@NonNull Parallax parallax) {
        // An equal scene is ignored: no reload and no onLoadStart. The first call always proceeds
        // because parallax starts as null.
        if (this.parallax != null && this.parallax.equals(parallax)) return;
        Function0<Unit> onLoadStart = this.onLoadStart;
        if (onLoadStart != null) onLoadStart.invoke();
        sensorHelper.reset();
        renderer.backgroundColor = Utils.INSTANCE.parseRgb(parallax.getBgColor());
        final ImageLoader loader = this.loader;
        final List<Element> elements = parallax.getElements();
        // Load the elements in a new coroutine on the main dispatcher.
        CompletableJob job = AppHelpers.newJob();
        MainCoroutineDispatcher dispatcher = MainDispatcherLoader.dispatcher;
        // The coroutine runs under a fresh Job on the main dispatcher, and the loader's
        // errorHandler is passed along to the launch.
        CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus((Job) job, dispatcher);
        CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context), loader.errorHandler,
                (scope, cont) -> new LoadImagesCoroutine(elements, loader).run((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont), 2);
        // Stored after the launch, so the equality check above already sees this scene while its
        // images are still loading.
        this.parallax = parallax;
    }

    /**
     * Eases the magnitude and keeps the sign. With the default factor, DecelerateInterpolator
     * gives 1 − (1 − t)², so f = −0.5 has abs 0.5, which eases to 0.75 and is returned as −0.75.
     */
    public static final float interpolateTilt(ParallaxSurfaceView view, float f) {
        float abs = Math.abs(f);
        float interpolation = view.interpolator.getInterpolation(abs);
        return f >= 0.0f ? interpolation : -interpolation;
    }

    /**
     * Receives the loaded element list; super(1) declares the lambda's arity as one argument.
     */
    private final class ElementsListener extends Lambda implements Function1 {

        /**
         * Untyped entry point used through Function1; it casts the argument and forwards it to the
         * typed overload.
         */
        public Object invoke(Object elements) {
            this.invoke((List) elements);
            return Unit.INSTANCE;
        }

        public final void invoke(List elements) {
            ParallaxRenderer renderer = ParallaxSurfaceView.this.renderer;
            // The list is swapped under its own lock and elementsChanged is set afterwards, so the
            // renderer is flagged only once the full new list is in place.
            synchronized (renderer.elements) {
                renderer.elements.clear();
                renderer.elements.addAll(elements);
            }
            renderer.elementsChanged = true;
            Function0<Unit> onLoadEnd = ParallaxSurfaceView.this.getOnLoadEnd();
            if (onLoadEnd != null) onLoadEnd.invoke();
        }

        public ElementsListener() {
            super(1);
        }
    }

    /**
     * Turns azimuth, pitch and roll readings into renderer rotations; azimuth is not used.
     */
    private final class SensorListener extends Lambda implements Function3 {

        public Object invoke(Object azimuth, Object pitch, Object roll) {
            invoke(((Number) azimuth).floatValue(), ((Number) pitch).floatValue(),
                    ((Number) roll).floatValue());
            return Unit.INSTANCE;
        }

        public final void invoke(float azimuth, float pitch, float roll) {
            ParallaxSurfaceView view = ParallaxSurfaceView.this;
            ParallaxRenderer renderer = view.renderer;
            // The axes swap with the screen orientation.
            if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Each reading is divided by its own constant before easing. For example, a roll
                // equal to 3.141596 gives 1, which eases to the full tilt of 1.
                renderer.rotationX = interpolateTilt(view, roll / 3.141596F);
                renderer.rotationY = interpolateTilt(view, pitch / 1.570798F);
            } else {
                renderer.rotationX = interpolateTilt(view, pitch / 3.141596F);
                renderer.rotationY = interpolateTilt(view, roll / 1.570798F);
            }
        }


        public SensorListener() {
            super(3);
        }
    }

    public final Function0<Unit> getOnLoadEnd() {
        return onLoadEnd;
    }

    public final Function0<Unit> getOnLoadError() {
        return onLoadError;
    }

    public final Function0<Unit> getOnLoadStart() {
        return onLoadStart;
    }

    public final void setOnLoadEnd(Function0<Unit> onLoadEnd) {
        this.onLoadEnd = onLoadEnd;
    }

    public final void setOnLoadError(Function0<Unit> onLoadError) {
        this.onLoadError = onLoadError;
    }

    public final void setOnLoadStart(Function0<Unit> onLoadStart) {
        this.onLoadStart = onLoadStart;
    }
}

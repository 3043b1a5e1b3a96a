/*
 * Shows box elements through a sensor-driven renderer and loads their bitmaps in the background.
 * setBoxElements must be called before start, because start calls loadElements when there is no
 * renderer and then starts the renderer. loadElements builds a SensorRenderer sized to the view.
 * It also builds a BitmapLoader whose listener fills in the renderer's background and element
 * drawables when loading ends. reset tears down the renderer, the elements and any pending loads,
 * and it also runs after a load error.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.util.AttributeSet
import kotlinx.coroutines.launch
import app.loader.BitmapLoader
import app.loader.loadElements
import render.LoadListener
import render.SensorRenderer
import app.loader.SensorSource

open class BoxRendererView(
    context: Context,
    attrs: AttributeSet?
) : RendererView(context, attrs) {

    private var boxElements: BoxElements? = null
    private var loader: BitmapLoader? = null
    /**
     * This value is read only when loadElements builds the loader, so changing it later does not
     * affect a load that is already running.
     */
    var viewScale = 1F

    var onLoadStart: (() -> Unit)? = null
    var onLoadEnd: (() -> Unit)? = null
    var onLoadError: (() -> Unit)? = null

    fun setBoxElements(boxElements: BoxElements) {
        this.boxElements = boxElements
    }

    fun reset() {
        renderer?.destroy()
        renderer = null
        running = false

        // Clearing the elements means a later start does nothing until setBoxElements is called
        // again.
        boxElements = null
        loader?.cancelPending()
        loader = null
    }

    fun loadElements() {
        // If no elements are set, no renderer is made, so start fires only onLoadStart.
        val elements = boxElements ?: return
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensorSource = SensorSource(sensorManager)
        val sensorRenderer = SensorRenderer(sensorSource)
        // The size comes from the view's current width and height, which are 0 before layout;
        // onLoaded then skips prepare.
        sensorRenderer.setSize(width, height)
        renderer = sensorRenderer

        val loader = BitmapLoader(viewScale)
        loader.listener = object : LoadListener {
            override fun onLoaded(bgDrawable: Drawable, list: List<DrawableElement>) {
                // The renderer is read again here because reset may have cleared it before loading
                // ends; in that case the work is skipped, but onLoadEnd still fires.
                val renderer = renderer
                if (renderer is SensorRenderer) {
                    renderer.background = bgDrawable
                    bgDrawable.setBounds(0, 0, bgDrawable.intrinsicWidth, bgDrawable.intrinsicHeight)
                    if (renderer.width > 0 && renderer.height > 0) {
                        renderer.prepare()
                    }

                    list.forEach { drawableElement ->
                        val drawable = drawableElement.drawable
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val state = renderer.sensor
                        // Each element gets a map entry, which is null if the renderer has no
                        // sensor state yet.
                        renderer.elementDrawables[drawableElement] = if (state != null) {
                            renderer.buildElement(state, drawableElement)
                        } else {
                            null
                        }
                    }
                }
                onLoadEnd?.invoke()
            }

            override fun onError(throwable: Throwable) {
                onLoadError?.invoke()
                reset()
            }
        }
        loader.scope.launch {
            loadElements(elements, loader, context)
        }
        // The loader is kept so that reset can cancel its pending work.
        this.loader = loader
    }

    fun start() {
        if (running) {
            return
        }
        // If a renderer already exists, onLoadEnd fires at once instead of onLoadStart.
        if (renderer == null) {
            onLoadStart?.invoke()
        } else {
            onLoadEnd?.invoke()
        }
        if (renderer == null) {
            loadElements()
        }
        renderer?.run {
            if (!running) {
                running = true
                start()
                postInvalidate()
            }
        }
    }
}

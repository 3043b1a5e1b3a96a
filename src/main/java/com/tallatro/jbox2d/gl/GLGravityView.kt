/*
 * Shows bitmap elements through an ElementRenderer on a GL surface and drives the renderer's
 * sensor handler from the view's pause and resume. setBoxElements sets the background color and
 * launches the loader on the main dispatcher. The loader hands back a background bitmap and
 * element list through the callback, which marks the renderer ready and fills its elements and
 * cache under their own locks. The renderer is created in init and handed to setRenderer there, so
 * it exists before any load can start.
 */
package com.tallatro.jbox2d.gl

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.hardware.SensorManager
import android.util.AttributeSet
import app.loader.SensorSource
import obletra.loadElements
import obletra.BoxElementsLoader
import com.tallatro.jbox2d.BoxElements
import com.tallatro.jbox2d.model.BitmapElement
import common.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import render.ElementRenderer
import render.RendererListener

open class GLGravityView(
    context: Context,
    attrs: AttributeSet?,
) : GL2SurfaceView(context, attrs) {

    @JvmField
    val renderer: ElementRenderer

    /**
     * Runs with the loaded background and elements. Elements are appended, not swapped in, and
     * elementsReady is set inside the same lock, so code that locks renderer.elements sees the new
     * list and the flag together.
     */
    private val callback = { background: Bitmap, list: List<BitmapElement> ->
        renderer.bitmap = background
        renderer.ready = true
        renderer.prepare()

        synchronized(renderer.elements) {
            for (element in list) {
                renderer.elements.add(element)
            }
            renderer.elementsReady = true
        }

        list.forEach { e ->
            synchronized(renderer.cache) {
                // Only elements without a cache entry get one. With no world yet the stored entry
                // is null, so a later callback with the same element tries again.
                if (renderer.cache[e] == null) {
                    renderer.cache[e] = renderer.world?.let { renderer.createCache(it, e) }
                }
            }
        }
    }

    @JvmField
    val loader = BoxElementsLoader(context, callback)

    private var boxElements: BoxElements? = null

    fun setBoxElements(boxElements: BoxElements) {
        // The check uses BoxElements equality, so passing an equal description again starts no
        // second load.
        if (boxElements == this.boxElements) {
            return
        }
        this.boxElements = boxElements

        // An unparseable color string falls back to black in parseRgb.
        renderer.backgroundColor = Utils.parseRgb(boxElements.bgColor)
        // Half the system density is passed to the loader, e.g. a density of 3.0 gives 1.5.
        val density = Resources.getSystem().displayMetrics.density / 2
        // The coroutine is a child of loader.job, so cancelling that job also cancels this load.
        CoroutineScope(Dispatchers.Main + loader.job + loader.exceptionHandler).launch(
        ) {
            loader.loadElements(boxElements.bgUrl, boxElements.elements, density)
        }
    }

    init {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        renderer = ElementRenderer(sensorManager = SensorSource(sensorManager))

        setRenderer(renderer)
    }

    /**
     * Both lifecycle methods are final, so subclasses cannot change the order: resume sets a fresh
     * RendererListener before starting, and pause stops before clearing it. A null sensorHandler
     * makes both no-ops.
     */
    final override fun onPause() {
        super.onPause()
        renderer.sensorHandler?.stop()
        renderer.sensorHandler?.listener = null
    }

    final override fun onResume() {
        super.onResume()
        renderer.sensorHandler?.listener = RendererListener(renderer)
        renderer.sensorHandler?.start()
    }
}

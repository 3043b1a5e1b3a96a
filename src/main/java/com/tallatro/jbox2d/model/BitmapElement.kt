/*
 * Wraps one bitmap with its size, aspect ratio, density and circle flag, and owns the GL texture
 * made from it, which is uploaded at most once and deleted on recycle.
 */
package com.tallatro.jbox2d.model

import agent.util.AgentHelper
import android.graphics.Bitmap
import android.opengl.GLES20

data class BitmapElement(
    private val bitmap: Bitmap,
    val density: Float,
    val circle: Boolean,
) {
    /**
     * 0 means no texture. Being a data class, equality ignores texture and uses only the
     * constructor values.
     */
    var texture = 0
    val width = bitmap.width.toFloat()
    val height = bitmap.height.toFloat()
    val aspectRatio = width / height

    fun loadTextureIfNeeded() {
        // A recycled bitmap is never uploaded, so after recycle the texture stays 0.
        if (bitmap.isRecycled) return
        if (texture == 0) {
            texture = AgentHelper.loadTexture(bitmap)
        }
    }

    fun recycle() {
        bitmap.recycle()

        if (texture != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
            texture = 0
        }
    }
}

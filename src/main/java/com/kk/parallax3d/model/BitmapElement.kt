package com.kk.parallax3d.model

import android.graphics.Bitmap

/** A parallax layer with its decoded image. */
class BitmapElement(val bitmap: Bitmap, val tx: Float, val ty: Float)

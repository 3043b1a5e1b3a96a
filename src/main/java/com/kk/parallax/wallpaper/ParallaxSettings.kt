package com.kk.parallax.wallpaper

import com.google.gson.Gson
import com.kk.parallax3d.model.Parallax

/** Parallax wallpaper settings shared by set-as and the running engine in the same process. */
object ParallaxSettings {
    interface ParallaxListener {
        fun onParallaxChanged(parallax: Parallax)
    }

    val gson: Gson by lazy { Gson() }

    var listener: ParallaxListener? = null
}

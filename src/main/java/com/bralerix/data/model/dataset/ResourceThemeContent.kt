package com.bralerix.data.model.dataset

/** The images and the package zip of a keyboard theme resource. */
class ResourceThemeContent(
    val pushIcon: String? = null,
    val imgPreview: String? = null,
    val imgGif: String? = null,
    val img: String? = null,
    val imgPreviewGif: String? = null,
    val androidRawZipUrl: String? = null,
    val pushBanner: String? = null,
    val noadZipSize: Long = 0,
)

package com.bralerix.data.model

/** Pixel size and byte count of a pack's first sticker image. */
data class StickerSizeInfo(val width: Int, val height: Int, val bytes: Long)

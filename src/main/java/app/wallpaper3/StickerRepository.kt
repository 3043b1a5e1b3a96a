/*
 * Loads stickers in pages of 20, caching the key of the first "sticker_main" section between calls
 * so later pages reuse it.
 */
package app.wallpaper3

import app.data.remote.DatasetRemoteDataSource
import com.bralerix.data.model.ResStickerItem

object StickerRepository {
    private var lastSectionKey: String? = null

    suspend fun fetchStickerList(offset: Int): List<ResStickerItem> {
        // Offset zero or below reloads the section key, so a first page always re-reads the
        // category.
        if (lastSectionKey.isNullOrEmpty() || offset <= 0) {
            val sectionList = DatasetRemoteDataSource.getStickerCategory("sticker_main")
            lastSectionKey = sectionList.firstOrNull()?.key
        }

        return lastSectionKey?.let {
            DatasetRemoteDataSource.getStickerList(it, offset, 20)
        } ?: emptyList()
    }
}

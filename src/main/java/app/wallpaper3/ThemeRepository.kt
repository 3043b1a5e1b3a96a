/*
 * Turns remote dataset responses into the keyboard theme models the app uses. fetchTheme builds
 * one Theme from a theme resource and wraps it with its lock flag. The two section getters each
 * read a page layout, take its first section's key and load that section's items.
 */
package app.wallpaper3

import app.data.remote.DatasetRemoteDataSource
import com.kika.kikaguide.moduleBussiness.theme.model.Designer
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.dataset.ResourceAuthor
import com.bralerix.data.model.dataset.ResourceThemeContent
import com.bralerix.data.model.keyboard.WrapperTheme

object ThemeRepository {
    suspend fun fetchTheme(themeKey: String): WrapperTheme? {
        // Returns null when the remote call or its item is null; a missing key, title or package
        // name becomes an empty string.
        return DatasetRemoteDataSource.getKeyboardTheme(themeKey)?.item?.let { resItem ->
            WrapperTheme(Theme().apply {
                key = resItem.key ?: ""
                name = resItem.title ?: ""
                pkg_name = resItem.pkgName ?: ""
                resItem.author?.let { resAuthor: ResourceAuthor ->
                    author = Designer().apply {
                        name = resAuthor.name
                        key = resAuthor.key
                        icon = resAuthor.photoUrl
                        link = resAuthor.homeUrl
                    }
                }
                // Each image falls back to its alternative only when the primary is an empty
                // string; a null primary stays null because ifEmpty is reached through the safe
                // call.
                resItem.themeContent?.let { themeImages: ResourceThemeContent ->
                    icon = themeImages.pushIcon
                        ?.ifEmpty { themeImages.imgPreview }

                    preview = themeImages.imgGif
                        ?.ifEmpty { themeImages.img }

                    previewCompress = themeImages.imgPreviewGif
                        ?.ifEmpty { themeImages.imgPreview }

                    download_url = themeImages.androidRawZipUrl
                    pushIcon = themeImages.pushIcon ?: ""
                    pushBanner = themeImages.pushBanner ?: ""
                    android_raw_zip_url = themeImages.androidRawZipUrl
                    noadZipSize = themeImages.noadZipSize
                }

            }, resItem.lock)
        }
    }

    suspend fun getKeyboardRedeemSections(): List<PageItem> {
        val pageItems = DatasetRemoteDataSource.getKeyboardPageData("kbtheme_exit")

        if (pageItems.isEmpty()) return emptyList()

        // Only the first page entry is used, cast to PageSectionItem; a null key becomes an empty
        // section key, and up to 100 items are requested.
        val firstItem = pageItems.get(0) as PageSectionItem
        return DatasetRemoteDataSource.getKeyboardSectionData(
            sectionKey = firstItem.key.orEmpty(),
            offset = 0,
            limit = 100
        )
    }

    suspend fun getKeyboardThemeDetailsList(): List<PageItem> {
        val pageItems = DatasetRemoteDataSource.getKeyboardPageData("kbtheme_detail")
        if (pageItems.isEmpty()) return emptyList()

        // Here a null first entry or a null key returns an empty list without a section query, and
        // only 20 items are requested.
        val firstItem = pageItems.getOrNull(0) as PageSectionItem?
        val sectionKey = firstItem?.key ?: return emptyList()

        return DatasetRemoteDataSource.getKeyboardSectionData(
            sectionKey = sectionKey,
            offset = 0,
            limit = 20
        )
    }

}

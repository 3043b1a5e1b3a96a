/*
 * Declares the dataset endpoints for Retrofit, which builds the implementation; each call is a
 * suspend function whose body comes back as the typed model. The three section methods share one
 * path and the two resource methods share another, so only the declared return type decides how
 * each answer is read.
 */
package app.data.remote

import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.dataset.PageData
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.ResourceData
import com.bralerix.data.model.dataset.SectionPage
import com.bralerix.data.model.dataset.ThemeResource
import com.bralerix.data.model.wallpaper.api.WallpaperRes
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The dataset API: a page lists its sections, a section is read in slices by offset and limit,
 * and a resource is read by its key.
 */
interface DatasetApi {
    @GET("dataset/page")
    suspend fun getPage(@Query("key") pageKey: String): PageData

    /**
     * offset and limit are sent as query parameters. Here the slice is typed as theme page items;
     * the two methods below type it as wallpapers and stickers.
     */
    @GET("dataset/section")
    suspend fun getThemeSection(
        @Query("key") sectionKey: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): SectionPage<PageItem>

    @GET("dataset/section")
    suspend fun getWallpaperSection(
        @Query("key") sectionKey: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): SectionPage<WallpaperRes>

    @GET("dataset/section")
    suspend fun getStickerSection(
        @Query("key") sectionKey: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): SectionPage<ResStickerItem>

    @GET("dataset/resource")
    suspend fun getThemeResource(@Query("key") key: String): ResourceData<ThemeResource>

    @GET("dataset/resource")
    suspend fun getWallpaperResource(@Query("key") key: String): ResourceData<WallpaperRes>
}

package com.bralerix.request;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;

import java.util.List;

import app.network.ThemeCall;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/** The sticker store list and the sticker upload of the content API. */
public interface StickerApi {
    /** One page (from 1) of sticker packs, size a page, for a language. */
    @GET("stickers")
    ThemeCall<ResultData<Sticker2.Stickers>> fetchStickers(@Query("page") int page, @Query("size") int size, @Query("lang") String lang);

    /** Upload, first step: the sticker images, one part each. */
    @Multipart
    @POST("stickers/upload")
    ThemeCall<ResultData<Sticker2.UploadStickers>> uploadStickers(@Part List<MultipartBody.Part> stickers);

    /** Upload, second step: the stored stickers' info (a JSON array) with author and group. */
    @POST("stickers/upload_info")
    ThemeCall<ResultData<Object>> uploadStickerInfo(@Body RequestBody body);
}

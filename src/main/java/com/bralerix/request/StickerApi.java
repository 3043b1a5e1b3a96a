package com.bralerix.request;

import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;

import app.network.ThemeCall;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The sticker store list of the content API. */
public interface StickerApi {
    /** One page (from 1) of sticker packs, size a page, for a language. */
    @GET("stickers")
    ThemeCall<ResultData<Sticker2.Stickers>> fetchStickers(@Query("page") int page, @Query("size") int size, @Query("lang") String lang);
}

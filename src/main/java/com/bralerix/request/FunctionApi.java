package com.bralerix.request;

import com.bralerix.model.app.ResultData;
import com.bralerix.zallerio.model.ZalleRioEntity;

import app.network.ThemeCall;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Keyboard functions of the content API: the cool fonts list. */
public interface FunctionApi {
    @GET("function/cool_fonts")
    ThemeCall<ResultData<ZalleRioEntity>> getCoolFonts(@Query("type") String type);
}

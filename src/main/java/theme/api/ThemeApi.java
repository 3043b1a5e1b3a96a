package theme.api;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.ResultData;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ThemeApi {
    /**
     * Every request sends the fixed gif=1 query, and key fills the path segment.
     */
    @GET("themes/{key}?gif=1")
    Call<ResultData<Theme>> getTheme(@Path("key") String key);

    /**
     * One page (from 1) of the theme store list of a category; "" is the "for you" list.
     */
    @GET("themes")
    Call<ResultData<ThemeList>> getThemes(@Query("category") String category, @Query("page") int page);
}

package theme.api;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.plugin.request.model.ResultData;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ThemeApi {
    /**
     * Every request sends the fixed gif=1 query, and key fills the path segment.
     */
    @GET("themes/{key}?gif=1")
    Call<ResultData<Theme>> getTheme(@Path("key") String key);
}

package app.data.remote

import android.util.Log
import com.bralerix.data.model.partner.AppLuckEntry
import com.bralerix.request.RequestManager
import kotlinx.coroutines.CancellationException
import retrofit2.http.GET

/** The partner entry shown on the home tabs, from the content API; null when there is none. */
object PartnerRemoteDataSource {
    private interface PartnerApi {
        @GET("partner/entry")
        suspend fun getEntry(): AppLuckEntry
    }

    private val api: PartnerApi by lazy { RequestManager.getInstance().retrofit.create(PartnerApi::class.java) }

    suspend fun getAppLuckEntry(): AppLuckEntry? = try {
        api.getEntry()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("PartnerRemote", "partner entry failed", e)
        null
    }
}

package app.data.remote

import com.bralerix.request.RequestManager
import contentserver.ContentServer
import java.nio.file.Paths

/**
 * One stand-in content server for the test JVM; the app's base URL setting points at it before
 * RequestManager is first built.
 */
object ContentServerHolder {
    private val data = Paths.get(ContentServer.DEFAULT_DATA)
    var server: ContentServer = ContentServer(data, 0).start()
        private set

    init {
        System.setProperty(RequestManager.BASE_URL_PROPERTY, server.apiBase)
        System.setProperty("feature.list.url", server.apiBase + "utils/feature_list")
    }

    fun stop() = server.stop()

    /** Serves again on the same port, so the app's base URL stays right. */
    fun restart() {
        server = ContentServer(data, server.port).start()
    }
}

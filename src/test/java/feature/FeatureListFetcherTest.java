/*
 * Runs the feature-list fetch against a local content server whose address is passed through a
 * system property. One case reads the served list. The other serves an error body from a temporary
 * directory, then stops that server so that both failure paths are hit in turn.
 */
package feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.remote.ContentServerHolder;
import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class FeatureListFetcherTest {

    /**
     * The fetcher reads its URL from the feature.list.url system property, so each test repoints
     * it before fetching; the property stays set after the test ends.
     */
    private static void pointAt(ContentServer server) {
        System.setProperty("feature.list.url", server.getBase() + "/v1/utils/feature_list");
    }

    @Test
    public void fetchesTheDataOfTheServersFeatureList() throws Exception {
        pointAt(ContentServerHolder.INSTANCE.getServer());
        JSONObject data = new JSONObject(FeatureListFetcher.fetchFeatureList());
        assertEquals("cool_fonts", data.getJSONArray("features").getString(1));
    }

    @Test
    public void anErrorCodeOrADownServerThrows() throws Exception {
        Path dir = Files.createTempDirectory("features");
        Files.createDirectories(dir.resolve("utils"));
        // A body that carries an errorCode makes the fetcher throw FeatureListException; its
        // message holds the code and the text joined as "7: bad age".
        Files.write(dir.resolve("utils/feature_list.json"), "{\"errorCode\":7,\"errorMsg\":\"bad age\"}".getBytes());
        ContentServer server = new ContentServer(dir, 0).start();
        pointAt(server);
        try {
            FeatureListException error = assertThrows(FeatureListException.class, FeatureListFetcher::fetchFeatureList);
            assertTrue(error.getMessage(), error.getMessage().contains("7: bad age"));
        } finally {
            // Stopped in finally, so a failed assertion still shuts the server down before the
            // next check.
            server.stop();
        }
        // The property still points at the stopped server, so the connection itself fails and an
        // IOException comes out rather than a FeatureListException.
        assertThrows(IOException.class, FeatureListFetcher::fetchFeatureList);
    }
}

/*
 * Opens the bundled ad config asset through the app-wide context, reads it whole and parses the
 * JSON text; any failure while opening, reading or parsing returns null.
 */
package local;

import com.kk.valtara.config.AdConfig;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.context.AppContextHolder;
import valtara.util.ActionHelper;

/** The ad config shipped in assets/ad_config.json; null when it can't be read. */
public final class LocalAdConfigSource {
    public static final String ASSET = "ad_config.json";

    private LocalAdConfigSource() {
    }

    public static AdConfig fetchLocalAdConfig() {
        try (InputStream in = AppContextHolder.getInstance().getContext().getAssets().open(ASSET)) {
            // The buffer is sized by available(), and the decoded length is capped at what read
            // returned, with a -1 end-of-stream result clamped to 0, so nothing read gives an
            // empty string.
            byte[] bytes = new byte[in.available()];
            int read = in.read(bytes);
            return ActionHelper.Companion.adConfigFromJson(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }
}

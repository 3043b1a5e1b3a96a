package remote;

import com.kk.valtara.config.AdConfig;

import remoteconfig.RemoteConfig;
import valtara.util.ActionHelper;

/** The ad config of the remote-config key "ad_config" (JSON); null when the key is empty or bad. */
public final class RemoteAdConfigSource {
    public static final String KEY = "ad_config";

    private RemoteAdConfigSource() {
    }

    public static AdConfig fetchRemoteAdConfig() {
        String json = RemoteConfig.getString(KEY);
        return json == null || json.isEmpty() ? null : ActionHelper.Companion.adConfigFromJson(json);
    }
}

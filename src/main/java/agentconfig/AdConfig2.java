package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "ad" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class AdConfig2 {
    public static final AdConfig2 instance = new AdConfig2();

    public JSONObject config;
}

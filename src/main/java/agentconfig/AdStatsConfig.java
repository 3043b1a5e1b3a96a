package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "ad" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class AdStatsConfig {
    public static final AdStatsConfig instance = new AdStatsConfig();

    public JSONObject config;
}

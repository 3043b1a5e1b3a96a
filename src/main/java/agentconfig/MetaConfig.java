package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "meta" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class MetaConfig {
    public static final MetaConfig instance = new MetaConfig();

    public JSONObject config;

    /** Meta reports a week. */
    public int frequency = 1;
}

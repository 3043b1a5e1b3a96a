package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "coredata" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class CoreDataConfig {
    public static final CoreDataConfig instance = new CoreDataConfig();

    public JSONObject config;
}

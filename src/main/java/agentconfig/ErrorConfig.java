package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "error" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class ErrorConfig {
    public static final ErrorConfig instance = new ErrorConfig();

    public JSONObject config;
}

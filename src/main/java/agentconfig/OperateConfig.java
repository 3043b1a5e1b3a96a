package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "operate" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class OperateConfig {
    public static final OperateConfig instance = new OperateConfig();

    public JSONObject config;

    /** Events in one batch before the category starts a new id. */
    public int maxEvents = 1000;
}

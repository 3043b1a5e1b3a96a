package agentconfig;

import org.json.JSONObject;

/**
 * The stats agent's settings for the "word" category. The stats server sends them; with none, config
 * stays null (any network will do).
 */
public final class WordConfig {
    public static final WordConfig instance = new WordConfig();

    public JSONObject config;

    /** Events in one batch before the category starts a new id. */
    public int maxEvents = 1000;
}

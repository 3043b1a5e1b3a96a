/*
 * Builds one Gson instance in the constructor from a GsonBuilder with one flag set, and exposes it
 * through a public field.
 */
package app.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonHolder {
    public static GsonHolder instance;
    public Gson gson;

    public GsonHolder() {
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.g = true;
            gson = builder.create();
        }
    }
}

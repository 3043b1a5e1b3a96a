/*
 * create(source, key, name) takes the key before the name and passes them to createBundle in its
 * own order, so both store the same three strings; create() and setupBundle() give empty bundles.
 */
package ui.setup;

import android.content.Context;
import android.os.Bundle;

import common.PreferenceHelper;
import setupstate.SetupStatus;

/** The "extra_bundle" handed to the keyboard setup screen: source, theme name and key. */
public final class BundleFactory {

    private BundleFactory() {
    }

    public static Bundle create() {
        return new Bundle();
    }

    public static Bundle create(String source, String key, String name) {
        return createBundle(source, name, key);
    }

    public static Bundle createBundle(String source, String name, String key) {
        Bundle bundle = new Bundle(3);
        bundle.putString("source", source);
        bundle.putString("name", name);
        bundle.putString("key", key);
        return bundle;
    }

    public static Bundle setupBundle() {
        return new Bundle();
    }

    public static int getSetupCount(Context context) {
        // The number of setups stored under SetupStatus.KEY_SETUP_COUNT, or 0 when none is stored.
        return PreferenceHelper.getPreferences(context).getInt(SetupStatus.KEY_SETUP_COUNT, 0);
    }
}

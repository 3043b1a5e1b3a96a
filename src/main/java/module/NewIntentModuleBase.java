package module;

import android.content.Intent;

/**
 * A module that BoardManager keeps while it is open: showing it again hands the new intent to
 * onNewIntent instead of building it anew.
 */
public abstract class NewIntentModuleBase extends ModuleBase {

    public void onNewIntent(Intent intent) {
    }
}

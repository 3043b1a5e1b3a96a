/*
 * Click handler for the main ad toolbar entry. Unless AppConfig.blocked is set, it prepares the
 * action, hides the current panel and applies the settings helper to the running LatinIME
 * instance.
 */
package app.toolbar;

import action.ActionHelper;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;

import config.AppConfig;
import input.SettingsManager;
import panel.PanelController;

public final class AdClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        if (AppConfig.blocked) {
            return;
        }

        ActionHelper.prepareAction();

        // Close the current panel
        PanelController.getInstance().hide();

        SettingsManager.settingsHelper.apply(LatinIME.instance);
    }
}

/*
 * Click handler for the second ad entry: it prepares the action and applies the settings helper to
 * LatinIME.instance, with no blocked check and no panel hide.
 */
package app.toolbar;

import action.ActionHelper;

import android.view.View;

import com.android.inputmethod.latin.LatinIME;

import input.SettingsManager;

public final class AdSecondaryClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        ActionHelper.prepareAction();

        SettingsManager.settingsHelper.apply(LatinIME.instance);
    }
}

package listener;

import android.view.View;

import settingsmenu.SettingsAdapter;
import settingsmenu.SettingsItem;

/**
 * Row clicks, chosen by kind. Kind 1: a row of the app menu hands its item to the adapter's
 * onItemClick.
 */
public final class ItemClickListener implements View.OnClickListener {
    private final Object adapter;
    private final Object item;
    private final int kind;

    public ItemClickListener(Object adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) {
            return;
        }
        SettingsAdapter settingsAdapter = (SettingsAdapter) adapter;
        if (settingsAdapter.onItemClick != null && item != null) {
            settingsAdapter.onItemClick.invoke((SettingsItem) item);
        }
    }
}

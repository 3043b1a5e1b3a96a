package settingsmenu;

import static resources.ViewModelResources.getDrawableOrNull;
import static resources.ViewModelResources.getStringOrEmpty;

import com.ikeyboard.theme.simple.chat.R;

import do_.c0_2;

import in.m_2;

import java.util.ArrayList;

import nn.i_2;

import sn.p_2;

@nn.e_2(c = "com.bralerix.ui.settings.SettingsViewModel$getItems1$2", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingsItemsLoader extends i_2 implements p_2 {
    public final SettingsViewModel viewModel;

    public SettingsItemsLoader(SettingsViewModel viewModel, ln.d_2<? super SettingsItemsLoader> completion) {
        super(2, (ln.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final ln.d_2<m_2> create(Object value, ln.d_2<?> completion) {
        return (ln.d_2<m_2>) (ln.d_2) new SettingsItemsLoader(this.viewModel, (ln.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SettingsItemsLoader) (Object) create((c0_2) scope, (ln.d_2) completion)).invokeSuspend(m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        d0.c.q(result);
        // 5 is only the starting capacity. Six items are added and the list grows.
        ArrayList settingsItems = new ArrayList(5);
        // Insertion order is display order. The type values 1, 3, 5, 6, 9 and 11 identify each
        // entry and are deliberately not contiguous.
        settingsItems.add(new SettingsItem(1, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_personal), getStringOrEmpty(this.viewModel, R.string.edit_personal_dictionary)));
        settingsItems.add(new SettingsItem(3, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_language), getStringOrEmpty(this.viewModel, R.string.subtype_locale)));
        settingsItems.add(new SettingsItem(5, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_preferences), getStringOrEmpty(this.viewModel, R.string.title_preferences)));
        settingsItems.add(new SettingsItem(6, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_feedback), getStringOrEmpty(this.viewModel, R.string.title_feedback)));
        settingsItems.add(new SettingsItem(9, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_about), getStringOrEmpty(this.viewModel, R.string.title_about)));
        settingsItems.add(new SettingsItem(11, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_share), getStringOrEmpty(this.viewModel, R.string.text_share)));
        return settingsItems;
    }
}

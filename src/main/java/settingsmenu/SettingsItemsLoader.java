/*
 * Coroutine body that builds the settings menu entries from the view model's resources. It returns
 * a list of six SettingsItem rows, each pairing a type code with an icon from getDrawableOrNull
 * and a label from getStringOrEmpty. create makes a fresh copy bound to the same view model, and
 * invoke runs that copy at once. The body never suspends, so the list is returned directly and not
 * as a suspension marker.
 */
package settingsmenu;

import static common2.ViewModelUtilsKt.getDrawableOrNull;
import static common2.ViewModelUtilsKt.getStringOrEmpty;

import com.ikeyboard.theme.simple.chat.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.bralerix.ui.settings.SettingsViewModel$getItems1$2", f = "SettingsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SettingsItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public SettingsItemsLoader(SettingsViewModel viewModel, kotlin.coroutines.Continuation<? super SettingsItemsLoader> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new SettingsItemsLoader(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke creates a new instance through create and resumes it with Unit, so repeated
        // calls never share state.
        return ((SettingsItemsLoader) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any item is built.
        kotlin.ResultKt.throwOnFailure(result);
        // The type codes are not consecutive (1, 3, 5, 6, 9 and 11); each row gets its code here
        // in the same order it is added to the list.
        ArrayList settingsItems = new ArrayList(5);
        settingsItems.add(new SettingsItem(1, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_personal), getStringOrEmpty(this.viewModel, R.string.edit_personal_dictionary)));
        settingsItems.add(new SettingsItem(3, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_language), getStringOrEmpty(this.viewModel, R.string.subtype_locale)));
        settingsItems.add(new SettingsItem(5, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_preferences), getStringOrEmpty(this.viewModel, R.string.title_preferences)));
        settingsItems.add(new SettingsItem(6, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_feedback), getStringOrEmpty(this.viewModel, R.string.title_feedback)));
        settingsItems.add(new SettingsItem(9, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_about), getStringOrEmpty(this.viewModel, R.string.title_about)));
        settingsItems.add(new SettingsItem(11, getDrawableOrNull(this.viewModel, R.drawable.menu_mine_share), getStringOrEmpty(this.viewModel, R.string.text_share)));
        return settingsItems;
    }
}

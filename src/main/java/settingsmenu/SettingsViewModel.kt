/*
 * Builds the settings menu's rows once on a background dispatcher and exposes them as LiveData.
 */
package settingsmenu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app menu's rows, built once off the main thread by SettingsItemsLoader. */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The liveData block runs when the list is first observed and emits the loaded rows once.
     */
    @JvmField
    val items: LiveData<List<SettingsItem>> = liveData { emit(getItems1()) }

    @Suppress("UNCHECKED_CAST")
    suspend fun getItems1(): List<SettingsItem> =
        withContext(Dispatchers.Default, SettingsItemsLoader(this, null) as suspend CoroutineScope.() -> List<SettingsItem>)
}

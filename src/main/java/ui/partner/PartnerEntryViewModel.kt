/*
 * Fetches a partner entry only when a remote-config flag picked by the type allows it, publishes
 * the result through LiveData, and opens its link in a web page activity while logging a click.
 * openLink reads the stored entry, so it does nothing until fetchPartnerEntry has stored one.
 * Factory exists to pass the type into the constructor.
 */
package ui.partner

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.analytics.EventReporter
import app.analytics.ReportHelper
import app.data.remote.PartnerRemoteDataSource
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.data.model.partner.AppLuckEntry
import com.bralerix.ui.PartnerWebPageActivity
import kotlinx.coroutines.launch
import remoteconfig.RemoteConfig

class PartnerEntryViewModel(private val type: Int) : ViewModel() {

    private val entry = MutableLiveData<AppLuckEntry>()

    val publicEntry: LiveData<AppLuckEntry>
        get() {
            return entry
        }

    fun fetchPartnerEntry() {
        // Type 1 and type 2 check different keys against different values; any other type never
        // fetches.
        val valid = when (type) {
            1 -> RemoteConfig.getString("appluck_theme_config") == "1"
            2 -> RemoteConfig.getString("appluck_config") == "0"
            else -> false
        }
        if (!valid) return
        viewModelScope.launch {
            val appLuck = PartnerRemoteDataSource.getAppLuckEntry()
            // A null result keeps the previous entry, if any.
            appLuck?.let {
                entry.value = appLuck
            }
        }
    }

    fun openLink(activity: Activity) {
        // With no entry or a null link, no page opens and no event is logged.
        entry.value?.link?.let { safeLink ->
            val title = activity.getString(R.string.web_title_appluck)
            activity.startActivity(PartnerWebPageActivity.Companion.createIntent(activity, title, safeLink))
            EventReporter.logEvent("wallpaper_page", "appluck_click", ReportHelper.buildInstalledParams(activity))
        }
    }

    class Factory(private val type: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PartnerEntryViewModel(type) as T
        }
    }
}

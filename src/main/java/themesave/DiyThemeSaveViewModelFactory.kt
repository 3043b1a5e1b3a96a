package themesave

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralerix.model.CustomTheme2

/** Builds the save screen's view model from the theme the creator put in the intent. */
class DiyThemeSaveViewModelFactory(private val intent: Intent) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DiyThemeSaveViewModel(intent.getSerializableExtra(EXTRA_THEME) as? CustomTheme2) as T

    companion object {
        const val EXTRA_THEME = "custom_theme"
    }
}

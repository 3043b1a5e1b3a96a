package themedetail

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bralerix.ui.theme.detail.ThemeDetailViewModel

/** Makes the theme content screen's model from the screen's intent. */
class ThemeDetailViewModelFactory(private val intent: Intent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ThemeDetailViewModel(intent) as T
}

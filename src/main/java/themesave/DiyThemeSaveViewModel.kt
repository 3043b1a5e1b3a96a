package themesave

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.theme.custom.CustomThemeResource
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.manager.App

/**
 * State of the DIY save screen: the theme made in the creator, the preview values taken from it,
 * and whether the theme is still locked (PURCHASE) or saved and ready to apply (APPLY).
 */
class DiyThemeSaveViewModel(val customTheme: CustomTheme2?) : ViewModel() {

    /** Set when the theme is saved; null until then. */
    var themeResource: CustomThemeResource? = null

    val mutableStatus = MutableLiveData(
        if (customTheme?.isSaved == true) ThemeSaveState.APPLY else ThemeSaveState.PURCHASE
    )
    val status: LiveData<ThemeSaveState> = mutableStatus
    val dialogVisible = MutableLiveData(false)

    val errorEvents = MutableLiveData<Boolean>()
    val exitRequests = MutableLiveData<Boolean>()

    val textColorChange = MutableLiveData<Int>()
    val labelColorChange = MutableLiveData<Int>()
    val typefaceChange = MutableLiveData<Typeface>()
    val keyColorChange = MutableLiveData<Int>()
    val keyBackgroundChange = MutableLiveData<Drawable>()
    val functionKeyColorChange = MutableLiveData<Int>()
    val backgroundChange = MutableLiveData<Drawable>()
    val dividerChange = MutableLiveData<Int>()
    val panelBackgroundChange = MutableLiveData<Drawable>()
    val keyboardBackgroundChange = MutableLiveData<Drawable>()

    init {
        customTheme?.let { theme ->
            val context = App.getContext()
            textColorChange.value = theme.textColor
            labelColorChange.value = theme.hintLabelColor
            dividerChange.value = theme.dividerColor
            // Flat themes have no key image: the keys take the divider colour at the border opacity.
            val keyBackground = theme.createKeyBackground(context)
            if (keyBackground != null) {
                keyBackgroundChange.value = keyBackground
                backgroundChange.value = theme.createKeyBackground(context)
            } else {
                val keyColor = (theme.createMoreKeyBackground(context) as ColorDrawable).color
                keyColorChange.value = keyColor
                functionKeyColorChange.value = keyColor
            }
            panelBackgroundChange.value = theme.createPopupDrawable(context)
            keyboardBackgroundChange.value = theme.createKeyboardBackground(context)
        }
    }
}

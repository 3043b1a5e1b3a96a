/*
 * Fetches a theme by id and copies it into the detail view model, with finishData true while the
 * fetch runs. FetchThemeCoroutine wraps that call as a suspend lambda for callers that need one.
 */
package app.themedetail

import com.bralerix.model.app.Item
import app.wallpaper3.ThemeRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The fetch as a launchable block, for the Java view model. */
class FetchThemeCoroutine(
    private val viewModel: ThemeDetailViewModel,
    private val id: String,
    private val item: Item?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.fetchThemeCoroutine(id, item)
}

internal suspend fun ThemeDetailViewModel.fetchThemeCoroutine(id: String, item: Item?) {
    finishData.value = true
    val theme = ThemeRepository.fetchTheme(id)
    val t = theme?.theme
    // A null response and a response without a theme both set missingItem.
    if (t == null) {
        missingItem.value = true
    } else {
        val lock = theme!!.lock
        downloadKey = t.android_raw_zip_url
        // vipOnly forces the vip flag on the fetched theme.
        if (vipOnly) {
            t.vip = true
        }
        packageName = t.pkg_name ?: ""
        this.lock = lock
        themeData.value = t
        // Called only after lock, packageName and themeData hold the new theme.
        updateStatus()
        if (item != null) {
            item.name = t.name
        }
        if (item != null) {
            item.pkgName = t.pkg_name
        }
    }
    // If fetchTheme throws, this reset is skipped and finishData stays true.
    finishData.value = false
}

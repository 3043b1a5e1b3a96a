package app.themedetail

import com.bralerix.model.app.Item
import app.wallpaper3.ThemeRepository

internal suspend fun ThemeDetailViewModel.fetchThemeCoroutine(id: String, item: Item?) {
    loadingFlag.value = true
    val theme = ThemeRepository.fetchTheme(id)
    val t = theme?.theme
    // A null response and a response without a theme both count as missing.
    if (t == null) {
        missingItem.value = true
    } else {
        val lock = theme!!.lock
        downloadKey = t.android_raw_zip_url
        // vipOnly can only force the flag on. When it is false, the fetched value stays.
        if (vipOnly) {
            t.vip = true
        }
        packageName = t.pkg_name ?: ""
        this.lock = lock
        themeData.value = t
        updateStatus()
        if (item != null) {
            item.name = t.name
        }
        if (item != null) {
            item.pkgName = t.pkg_name
        }
    }
    loadingFlag.value = false
}

/*
 * Picks a preview background for the theme being tried out and shows it on the back button. It
 * then tints the status bar and the toolbar with a color taken from that background. invoke starts
 * the suspend run block directly inside the caller's coroutine, so an instance can be passed on as
 * a coroutine body. The color is worked out on Dispatchers.Default. The view updates after it run
 * back in the caller's context.
 */
package tryout.ui

import android.text.TextUtils
import com.ikeyboard.theme.simple.chat.R
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util2.StatusBarUtils
import app.binding.TryoutKeyboardActivityBinding
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import theme.ThemeManager

class ThemeActionBarJob(
    private val activity: TryoutKeyboardActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { run() }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)

    suspend fun run() {
        val pkgName = activity.themePackageName
        // A null or empty package name gets the generic preview, and the app's own package gets
        // the default preview. Any other package goes through up to four lookups, each tried only
        // if the one before found no drawable.
        val pair = if (pkgName.isNullOrEmpty()) {
            ThemePreviewUtils.getPreviewDrawable(activity)
        } else if (!TextUtils.equals(pkgName, activity.getPackageName())) {
            // Try each theme source in turn until one yields a drawable
            val themeManager = ThemeManager.Holder.instance
            val localTheme = themeManager.findTheme(pkgName)
            var result = ThemePreviewUtils.resolveWallpaper(localTheme)
            // The Boolean half of the pair goes with the drawable into loadPreview. In the last
            // two lookups it just records whether a drawable was found.
            var confirmed = result.first
            var drawable = result.second
            if (drawable == null) {
                val previewTheme = themeManager.findThemePack(pkgName)
                result = ThemePreviewUtils.resolveFromStore(previewTheme)
                confirmed = result.first
                drawable = result.second
            }
            if (drawable == null) {
                val keyboard = themeManager.findStoredTheme(pkgName)
                val kbDrawable = keyboard?.backgroundDrawable
                drawable = kbDrawable
                confirmed = drawable != null
            }
            if (drawable == null) {
                val storeKeyboard = themeManager.findThemeFallback(pkgName)
                val sDrawable = storeKeyboard?.backgroundDrawable
                drawable = sDrawable
                confirmed = drawable != null
            }
            // If all four lookups come back empty, the default preview is used and the flag from
            // the last lookup is dropped.
            if (drawable != null) {
                Pair(drawable, confirmed)
            } else {
                ThemePreviewUtils.defaultPreview(activity)
            }
        } else {
            ThemePreviewUtils.defaultPreview(activity)
        }

        ThemePreviewUtils.loadPreview((activity.binding as TryoutKeyboardActivityBinding).backButton, pair)

        val drawable = pair.first
        // Palette analysis needs a bitmap of the drawable, so this step runs off the calling
        // thread. The color is returned here before any view is touched.
        val darkColor = withContext(Dispatchers.Default) {
            VibrantColorJob(
                activity,
                R.color.tryout_action_bar_color,
                drawable
            ).compute()
        }
        StatusBarUtils.setStatusBarColor(activity, darkColor)
        (activity.binding as TryoutKeyboardActivityBinding).toolBar.setBackgroundColor(darkColor)
    }
}

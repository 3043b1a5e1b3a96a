/*
 * invoke starts the suspending load in the given scope, returning what
 * startCoroutineUninterceptedOrReturn gives: a result or the suspended marker. load fetches the
 * exit page sections and wraps each as a card. It then builds the list with the optional ad, sets
 * a two-column grid and the adapter, and finally hides the progress bar.
 */
package ui.promo

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DownloadListBinding
import app.wallpaper3.ThemeRepository
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import tracking.RetainNaEvent

/**
 * The back-key dialog's load, run in its lifecycle scope: the theme cards of the exit page from the
 * content server, with the retain native ad (when one is loaded) as the full-width third row.
 */
class RedeemItemsLoader(
    private val fragment: RedeemDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { load() }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation)

    private suspend fun load() {
        val cards = ThemeRepository.getKeyboardRedeemSections().map { ThemePageItem(it) }
        // If the binding is not a DownloadListBinding, the loaded cards are dropped and the
        // progress bar stays visible.
        val binding = fragment.binding as? DownloadListBinding ?: return
        val items = ArrayList<Item>(cards)
        // The ad goes at index 2, or at the end of a shorter list: with one card, minOf(2, 1) puts
        // it at index 1.
        RetainNaEvent.INSTANCE.viewAd?.let { items.add(minOf(AD_POSITION, items.size), NativeAdItem(it)) }
        val layoutManager = GridLayoutManager(fragment.requireContext(), SPAN_COUNT)
        layoutManager.spanSizeLookup = HeaderSpanSizeLookup(SPAN_COUNT)
        binding.recyclerView.layoutManager = layoutManager
        val clickAction = RedeemItemClickAction(fragment)
        binding.recyclerView.adapter = ExitAppAdapter(items) { item -> clickAction.invoke(item) }
        binding.loadingProgress.visibility = View.GONE
    }

    private companion object {
        const val SPAN_COUNT = 2
        const val AD_POSITION = 2
    }
}

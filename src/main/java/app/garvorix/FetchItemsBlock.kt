package app.garvorix

import app.data.remote.DatasetRemoteDataSource
import com.bralerix.data.model.dataset.PageSectionItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import viewholder.LoadState

/**
 * Loads the category tabs of the keyboard home (the sections of the "kbtheme_main" page) into
 * the view model as (key, title) pairs; no sections is an error.
 */
class FetchItemsBlock(
    private val viewModel: PageStateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.stateData.value = LoadState.LOADING
        val sections = DatasetRemoteDataSource.getKeyboardPageData(PAGE_KEY).filterIsInstance<PageSectionItem>()
        if (sections.isEmpty()) {
            viewModel.stateData.value = LoadState.ERROR
        } else {
            viewModel.itemsData.value = sections.map { Pair(it.key ?: "", it.title ?: "") }
            viewModel.stateData.value = LoadState.COMPLETE
        }
    }

    companion object {
        const val PAGE_KEY = "kbtheme_main"
    }
}

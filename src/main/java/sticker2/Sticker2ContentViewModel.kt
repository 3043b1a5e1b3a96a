/*
 * Saves a sticker group from a view model. saveSticker2 sets the state to saving, registers the
 * group and writes it on the IO dispatcher, then posts an Intent carrying the group only when the
 * write succeeds. The saving LiveData mirrors the private state only through updateState, so each
 * state change must be followed by that call. The group must be set before saving, since it is
 * passed on as is.
 */
package sticker2

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.context.AppContextHolder
import com.bralerix.event.app.EventLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import core.PrefHelper
import app.manager.StickerManager
import com.bralerix.model.Sticker2.StickerGroup

class Sticker2ContentViewModel : ViewModel() {

    private var state = Sticker2Fragment.STATE_SAVED
    var group: StickerGroup? = null

    private val _progress = MutableLiveData<Int>()
    val progress: LiveData<Int> = _progress

    private val _saveResult = MutableLiveData<Intent>()
    val saveResult: LiveData<Intent> = _saveResult

    private val _saving = MutableLiveData<Boolean>()
    val saving: LiveData<Boolean> = _saving

    /**
     * Publishes true only while the state is STATE_SAVING.
     */
    private fun updateState() {
        _saving.value = state == Sticker2Fragment.STATE_SAVING
    }

    /** Saves the added packs to the app's files; false when they could not be written. */
    private fun doSaveSticker(): Boolean =
        StickerManager.getInstance().add(AppContextHolder.getInstance().context, group)

    fun saveSticker2() {
        viewModelScope.launch {
            state = Sticker2Fragment.STATE_SAVING
            // A random value in 0..100 inclusive, not real progress, so it can briefly show 100
            // before the write starts.
            _progress.value = (0..100).random()
            updateState()
            AppContextHolder.getInstance().refresh()

            EventLogger.logEvent("sticker", "download", "event", null)
            StickerManager.getInstance().addGroup(group)
            // async followed at once by await behaves like a plain withContext call: the coroutine
            // suspends until the write returns.
            val result = async {
                withContext(Dispatchers.IO) {
                    doSaveSticker()
                }
            }.await()
            if (result) {
                PrefHelper.markShown("sticker2_last_display_item")
                val intent = Intent().putExtra("group", group)
                _saveResult.value = intent
            }
            // Runs on both outcomes, so every save that returns normally ends at progress 100 and
            // STATE_SAVED.
            delay(500L)
            _progress.value = 100
            state = Sticker2Fragment.STATE_SAVED
            updateState()
        }
    }
}

/*
 * Holds the key sound volume for the try-out screen as LiveData. The init block reads the stored
 * value on the IO dispatcher and publishes it back on the view model's own scope. The setter
 * publishes the new value at once, then writes it on IO.
 */
package com.bralerix.sound.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sound2.GetSoundVolumeCoroutine
import app.sound2.SetSoundVolumeCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The key sound volume of the try-out: read from the keyboard settings, written back on change. */
class KeyboardSoundTryViewModel : ViewModel() {
    val volume = MutableLiveData<Float>()

    init {
        // Runs once, when the view model is created; until the read finishes, volume has no value
        // and observers get nothing.
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            volume.value = withContext(Dispatchers.IO, GetSoundVolumeCoroutine(null) as suspend CoroutineScope.() -> Float)
        }
    }

    fun setKeyboardSoundVolume(value: Float) {
        // Set before the write is launched, so the screen follows the drag without waiting for
        // storage.
        volume.value = value
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = SetSoundVolumeCoroutine(value, null) as suspend CoroutineScope.() -> Unit)
    }
}

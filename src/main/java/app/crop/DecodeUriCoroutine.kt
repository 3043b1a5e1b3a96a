/*
 * Decodes a Uri into a bitmap on the IO dispatcher and reports the outcome to the view model.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecodeUriCoroutine(
    private val viewModel: ImageCropViewModel,
    private val context: Context,
    private val uri: Uri
) {
    suspend fun run() {
        val bitmap = withContext(Dispatchers.IO) {
            LoadBitmapFromUri(viewModel, uri, context, null).invokeSuspend(Unit) as Bitmap?
        }
        // A null bitmap is reported by posting Unit to savedData, and bitmapData is left
        // untouched.
        if (bitmap == null) {
            viewModel.savedData.value = Unit
        } else {
            viewModel.bitmapData.value = bitmap
        }
    }
}

/*
 * Saves the bitmap to a file on the Default dispatcher and publishes the resulting Uri to the view
 * model.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ApplyCropCoroutine(
    private val viewModel: ImageCropViewModel,
    private val context: Context,
    private val bitmap: Bitmap
) {
    suspend fun run() {
        viewModel.uriData.value = withContext(Dispatchers.Default) {
            // A null result passes the nullable cast unchanged.
            SaveBitmapToFile(context, bitmap, null).invokeSuspend(Unit) as Uri?
        }
    }
}

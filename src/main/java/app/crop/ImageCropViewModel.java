/*
 * Holds three LiveData streams for the crop screen: an image uri, a bitmap and a Unit signal for a
 * finished save.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

public final class ImageCropViewModel extends ViewModel {
    public final MutableLiveData<Uri> uriData = new MutableLiveData<>();
    /**
     * Each View field refers to the same object as its Data field, but without a type argument.
     */
    public final MutableLiveData uriView = this.uriData;
    public final MutableLiveData<Bitmap> bitmapData = new MutableLiveData<>();
    public final MutableLiveData bitmapView = this.bitmapData;
    public final MutableLiveData<Unit> savedData = new MutableLiveData<>();
    public final MutableLiveData savedView = this.savedData;
}

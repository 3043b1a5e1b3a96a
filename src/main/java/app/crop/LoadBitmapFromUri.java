/*
 * A coroutine body that loads a bitmap from a content uri for the crop screen. It opens the uri
 * once to read the EXIF orientation, then opens it again to read the image bounds, pick a sample
 * size and decode. It rotates the result when the orientation asks for it. Every failure ends in a
 * null result and is not thrown to the caller.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.Objects;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$getBitmapFromUri$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadBitmapFromUri extends SuspendLambda implements Function2<Object, Object, Object> {
    // Only null-checked here and not otherwise used by this body.
    public final ImageCropViewModel viewModel;
    public final Uri uri;
    public final Context context;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        try {
            try {
                Context context = this.context;
                Uri uri = this.uri;
                Objects.requireNonNull(this.viewModel);
                ParcelFileDescriptor parcelFileDescriptor = null;
                try {
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Rotation in degrees taken from the EXIF orientation.
                int rotation = 0;
                // If the uri cannot be opened here, rotation stays 0 and decoding still goes
                // ahead.
                if (parcelFileDescriptor != null) {
                    FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                    if (fileDescriptor != null) {
                        int orientation = 1;
                        try {
                            // A missing tag gives the default 1, and a read error also leaves 1,
                            // which means no rotation.
                            orientation = new ExifInterface(fileDescriptor).getAttributeInt("Orientation", 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only values 3, 6 and 8 rotate, by 180, 90 and 270 degrees; any other
                        // value leaves 0.
                        if (orientation == 3) {
                            rotation = 180;
                        } else if (orientation == 6) {
                            rotation = 90;
                        } else if (orientation == 8) {
                            rotation = 270;
                        }
                    }
                }
                Context decodeContext = this.context;
                Uri decodeUri = this.uri;
                Objects.requireNonNull(this.viewModel);
                ParcelFileDescriptor decodeDescriptor = null;
                try {
                    decodeDescriptor = decodeContext.getContentResolver().openFileDescriptor(decodeUri, "r");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // When the uri cannot be opened for decoding, the result is null.
                if (decodeDescriptor == null) {
                    return null;
                }
                FileDescriptor decodeFileDescriptor = decodeDescriptor.getFileDescriptor();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass fills outWidth and outHeight without allocating pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFileDescriptor(decodeFileDescriptor, null, options);
                int maxSide = Math.max(options.outWidth, options.outHeight);
                // The loop adds one per halving, so a longest side of 4000 halves to 2000 and 1000
                // and ends at 3, while 1920 or less keeps 1.
                options.inSampleSize = 1;
                // Downsample until the longer side fits into 1920 pixels.
                while (maxSide > 1920) {
                    maxSide /= 2;
                    options.inSampleSize++;
                }
                options.inJustDecodeBounds = false;
                // If decoding fails, bitmap is null; with a rotation the next step then throws and
                // the outer catch returns null.
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(decodeFileDescriptor, null, options);
                decodeDescriptor.close();
                if (rotation != 0) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    // For 90 or 270 degrees the new bitmap has width and height swapped, and
                    // passing true filters the rotated pixels.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                return bitmap;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    public LoadBitmapFromUri(ImageCropViewModel imageCropViewModel, Uri uri, Context context, Continuation<? super LoadBitmapFromUri> continuation2) {
        // The arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, (Continuation) continuation2);
        this.viewModel = imageCropViewModel;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh instance with the same captured view model, uri and context.
        return (Continuation<Unit>) (Continuation) new LoadBitmapFromUri(this.viewModel, this.uri, this.context, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away with Unit as the resume value.
        return ((LoadBitmapFromUri) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

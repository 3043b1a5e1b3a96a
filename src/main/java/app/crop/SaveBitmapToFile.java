/*
 * A coroutine body that writes a bitmap to a fixed JPEG file in the "custom_theme" directory and
 * returns a FileProvider content uri for it, or null if any step fails.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import util.BitmapUtils;
import app.common.ErrorReporter;
import util.FileUtils;

@DebugMetadata(c = "com.bralerix.tortaren.crop.ImageCropViewModel$saveBitmap$2", f = "ImageCropViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToFile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Bitmap bitmap;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            Context context = this.context;
            Bitmap bitmap = this.bitmap;
            File dir = FileUtils.getDirectory(context, "custom_theme");
            // Quality 100 is the maximum, and the fixed file name means every save targets the
            // same path.
            File savedFile = BitmapUtils.saveBitmap(bitmap, new File(dir, "theme_background.jpg"), Bitmap.CompressFormat.JPEG, 100);
            // getUriForFile throws IllegalArgumentException unless the authority and the file's
            // directory are set up for a FileProvider; the catch below turns that into null.
            return FileProvider.getUriForFile(this.context, "com.ikeyboard.theme.simple.chat.provider.files", savedFile);
        } catch (Exception e) {
            // The error is reported and then swallowed, so the caller has to handle a null uri.
            ErrorReporter.report(e);
            return null;
        }
    }

    public SaveBitmapToFile(Context context, Bitmap bitmap, Continuation<? super SaveBitmapToFile> continuation2) {
        super(2, (Continuation) continuation2);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // Each launch gets a fresh instance carrying the same context and bitmap.
        return (Continuation<Unit>) (Continuation) new SaveBitmapToFile(this.context, this.bitmap, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToFile) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

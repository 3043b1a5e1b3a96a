package app.detail;

import android.graphics.Bitmap;

import app.context.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bralerix.data.model.ResStickerElement;
import com.bralerix.data.model.StickerSizeInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend body that decodes one sticker element to measure it. The result is width, height and the
 * bitmap's byte count.
 */
@DebugMetadata(c = "com.bralerix.ui.detail.ZalteLinViewModel$getStickerSizeInfo$2", f = "ZalteLinViewModel.kt", l = {}, m = "invokeSuspend")
public final class StickerSizeInfoLoader extends SuspendLambda implements Function2 {
    public final ResStickerElement element;

    public StickerSizeInfoLoader(ResStickerElement parameter, Continuation<? super StickerSizeInfoLoader> parameter1) {
        super(2, (Continuation) parameter1);
        this.element = parameter;
    }

    @Override
        public final Object invoke(Object object, Object object1) {
            // Builds a fresh instance for this call and runs it once with Unit as the resume
            // value.
            return ((StickerSizeInfoLoader) (Object) create((CoroutineScope) object, (Continuation) object1)).invokeSuspend(Unit.INSTANCE);
        }

    @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation1) {
            // Each coroutine gets its own instance carrying the same element.
            return (Continuation) new StickerSizeInfoLoader(element, (Continuation) continuation1);
        }

    @Override
        public final Object invokeSuspend(Object parameter) {
            // Rethrows if the coroutine was resumed with a failure, before any decoding starts.
            ResultKt.throwOnFailure(parameter);
            try {
                // get() blocks until the bitmap is decoded.
                Bitmap bitmap = (Bitmap) ((com.bumptech.glide.request.FutureTarget) Glide.with(
                        AppContextHolder.getInstance().getContext()).asBitmap()
                        .load(element)
                        .submit())
                        .get();
                // Byte count comes from the decoded bitmap. For example, 512 × 512 at 4 bytes per
                // pixel gives 1,048,576.
                return new StickerSizeInfo(bitmap.getWidth(), bitmap.getHeight(), bitmap.getByteCount());
            } catch (Exception e) {
                // Any failure while decoding the sticker falls back to the default size info
                return ZalteLinViewModel.defaultSize;
            }
        }
}

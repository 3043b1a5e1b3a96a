/*
 * Holds the resumption state of the suspending decodeImage call on BoxElementsLoader: the loader
 * it runs for, the value delivered on resume, and an int state word.
 */
package obletra;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.tallatro.jbox2d.data.BoxElementsLoader", f = "BoxElementsLoader.kt", l = {75}, m = "decodeImage")
public final class DecodeImageContinuation extends nn.c {

    public final BoxElementsLoader loader;
    public Object result;
    public int resultState;


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of the state word before re-entering decodeImage with this
        // continuation, which passes null as the second argument.
        this.resultState |= Integer.MIN_VALUE;
        return BoxElementsLoader.decodeImage(loader, null, this);
    }

    public DecodeImageContinuation(BoxElementsLoader loader, kotlin.coroutines.Continuation<? super DecodeImageContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.loader = loader;
    }
}

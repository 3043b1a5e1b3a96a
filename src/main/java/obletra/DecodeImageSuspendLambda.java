package obletra;

import com.bumptech.glide.Glide;

import do_.c0_2;

import in.m_2;

import n1.f_2;

import nn.i_2;

import sn.p_2;

@nn.e_2(c = "com.tallatro.jbox2d.data.BoxElementsLoader$decodeImage$2", f = "BoxElementsLoader.kt", l = {}, m = "invokeSuspend")
public final class DecodeImageSuspendLambda extends i_2 implements p_2 {

    public final BoxElementsLoader loader;
    public final String url;


    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            d0.c.q(obj);
            // Builds a Glide request for url on the loader's context.
            n1.c requester = ((com.bumptech.glide.i_2) Glide.i(this.loader.context)
                    .b()
                    .b0(this.url)
                    .E(true))
                    .f0();
            // Added to loader.pending before waiting, so the loader holds every request still in
            // flight.
            this.loader.pending.add(requester);
            return ((f_2) requester).get();
        } catch (Throwable exception) {
            // Any Throwable, checked ones included, propagates unchanged to the coroutine.
            throw rethrow(exception);
        }
    }

    @Override
    public final ln.d_2<m_2> create(Object obj, ln.d_2<?> continuation) {
        // Each call makes a new instance with the same loader and url.
        return (ln.d_2<m_2>) (ln.d_2) new DecodeImageSuspendLambda(loader, url, (ln.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DecodeImageSuspendLambda) (Object) create((c0_2) obj, (ln.d_2) obj2)).invokeSuspend(m_2.a);
    }

    public DecodeImageSuspendLambda(BoxElementsLoader loader, String url, ln.d_2<? super DecodeImageSuspendLambda> continuation) {
        super(2, (ln.d_2) continuation);
        this.loader = loader;
        this.url = url;
    }

    // Rethrows checked exceptions from the future without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

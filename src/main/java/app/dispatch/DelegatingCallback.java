/*
 * Bundles several unrelated callback interfaces into one object that holds a single target and an
 * int kind. Each callback method casts target to the type it expects and hands the work to a
 * method on that type. The caller must pair target with the interface it will actually be invoked
 * through, because a wrong pairing fails with ClassCastException when the call happens, not at
 * construction. Only invoke() reads kind; the other callbacks ignore it. then() turns a reply
 * Bundle into a token string or an IOException.
 */
package app.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.CameraX;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import ads.MaxAdController;

import com.applovin.exoplayer2.i.c_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Objects;

import t5.q_2;

import tracking.AdRevenueHooks;

import y3.e1_2;
import y3.g1_2;

import z9.o_2;

// Callback object for several interfaces; invoke() picks its action by kind.
public final class DelegatingCallback
        implements CallbackToFutureAdapter.Resolver,
        Function,
        p_2.a_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        q_2.a_2,
        Continuation,
        MaxAdRevenueListener {
    /**
     * Receiver for every callback method below; each method casts it without checking, so its
     * runtime type must match the interface being called.
     */
    public final Object target;
    /**
     * Read only by invoke(): 2 takes the static-helper branch, and every other value, including 0,
     * falls to the default branch.
     */
    public final int kind;

    public DelegatingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the target control and the completer to Camera2CameraControl.e and returns that
     * result unchanged to CallbackToFutureAdapter.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.e(((Camera2CameraControl) target), (CallbackToFutureAdapter.Completer) completer);
    }

    /**
     * Here target must be a Context and input the CameraX instance; the result of
     * ProcessCameraProvider.d is passed through as is.
     */
    @Override
    public Object apply(Object input) {
        return ProcessCameraProvider.d(((Context) target), (CameraX) input);
    }

    // p_2.a_2
    @Override
    public void invoke(Object object) {
        // The default case is written first, but a switch matches by value, so only kind 2 reaches
        // the static a_2.P call.
        switch (kind) {
            default: {
                e1_2 state = (e1_2) target;
                g1_2.c listener = (g1_2.c) object;
                listener.Q(state.f);
                return;
            }
            case 2:
                com.applovin.exoplayer2.a.a_2.P((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) object);
                return;
        }
    }

    // i_2.a_2
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        c_2.a((c_2) target, (k_2) outputBuffer);
    }

    /**
     * Reports paid revenue under the controller's show-time id when it is set, else under its base
     * id; if both are null, checkNotNullParameter on oid throws before the hook runs.
     */
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        MaxAdController controller = (MaxAdController) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "this$0");
        String oid = controller.oidShow;
        // Example: oidShow null and oid "x" reports "x"; a non-null oidShow always wins.
        if (oid == null) {
            oid = controller.oid;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxAd, "maxAd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oid, "oid");
        // The static hook is optional and is read once into a local, so it cannot turn null
        // between the check and the call; with no hook registered the event is dropped.
        kotlin.jvm.functions.Function2 callback = AdRevenueHooks.revenueListener;
        if (callback != null) {
            callback.invoke(oid, maxAd);
        }
    }

    // Continuation
    @Override
    public Object then(Task task) throws Exception {
        // Target is only checked for null and not used further. getResult(IOException.class)
        // rethrows a task failure of that type directly.
        Objects.requireNonNull((o_2) target);
        Bundle result = (Bundle) task.getResult(IOException.class);
        // A null reply is reported the same way as an unavailable service.
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Keys are tried in order: registration_id, then unregistered; the first non-null value is
        // returned, and error is read only when both are absent.
        String string = result.getString("registration_id");
        if (string == null) {
            string = result.getString("unregistered");
            if (string == null) {
                String error = result.getString("error");
                // RST maps to its own reset message; any other error text becomes the message
                // verbatim, so error "TIMEOUT" throws IOException("TIMEOUT").
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // A reply with none of the three keys is logged together with a fresh stack trace
                // for the call site, then reported as service unavailable.
                Log.w("FirebaseMessaging", "Unexpected response: " + result, new Throwable());
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }
}

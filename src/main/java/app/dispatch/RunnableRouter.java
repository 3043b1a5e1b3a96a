/*
 * A Runnable that holds two untyped values and a kind code, and on run casts them to whatever that
 * kind needs before doing one action. Kinds 0, 1 and 5 forward the pair to a single call. Kind 2
 * restarts a repeating timer task, and kind 3 hands one event to a processing call. Kind 4
 * delivers a message and rethrows its failure unchecked. Kind 7 briefly takes the counters' lock
 * before passing them to a listener. Any unlisted kind runs a wrapped Runnable and reports the
 * outcome to a completer. A value of the wrong type fails with ClassCastException at run time, not
 * at construction.
 */
package app.dispatch;

import android.util.Log;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;

import failures.Failures;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import t5.r_2;

import u5.p_2;

import kotlin.jvm.internal.Intrinsics;

import y3.h1_2;
import y3.i0_2;

import z8.i_2$a;

public final class RunnableRouter implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RunnableRouter(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2CameraControl.b((Camera2CameraControl) target, (CallbackToFutureAdapter.Completer) argument);
                return;
            case 1:
                n_2.a_2.h((n_2.a_2) target, (o_2) argument);
                return;
            case 2:
                i2.f_2 indexer = (i2.f_2) this.target;
                TimerTask indexingTask = (TimerTask) this.argument;
                String TAG = i2.f_2.e;
                Intrinsics.checkNotNullParameter(indexer, "this$0");
                Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");

                try {
                    // Any timer left in field c by an earlier run is cancelled before a new one
                    // replaces it, so repeating this kind does not leave the old timer running
                    // too.
                    Timer timer = indexer.c;
                    if (timer != null) {
                        timer.cancel();
                    }
                    indexer.d = null;
                    Timer newTimer = new Timer();
                    // The task starts at once (delay 0) and then repeats every 1000 ms. Timer
                    // rejects a TimerTask that was already scheduled or cancelled with
                    // IllegalStateException. That case is logged and leaves c holding the
                    // cancelled old timer.
                    newTimer.scheduleAtFixedRate(indexingTask, 0, 1000);
                    indexer.c = newTimer;
                } catch (Exception e) {
                    Log.e(i2.f_2.e, "Error scheduling indexing job", e);
                    return;
                }

                return;

            case 3:
                String applicationId = (String) this.target;
                com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) this.argument;
                p2.a_2 eventProcessor = p2.a_2.a;
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                Intrinsics.checkNotNullParameter(event, "$event");
                // The single event is sent as a one-element list, together with the application
                // id, under the CUSTOM_APP_EVENTS type.
                List<com.facebook.appevents.d_2> eventList = kotlin.collections.CollectionsKt.listOf(event);
                p2.b_2.b(p2.b_2.a_2.CUSTOM_APP_EVENTS, applicationId, eventList);
                return;

            case 4:
                i0_2 internal = (i0_2) target;
                h1_2 message = (h1_2) argument;
                try {
                    // A delivery failure is logged under its tag and rethrown as a
                    // RuntimeException, so it surfaces on whatever thread runs this Runnable.
                    internal.c(message);
                    return;
                } catch (y3.o_2 error) {
                    r_2.b("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", error);
                    throw new RuntimeException(error);
                }
            case 5:
                com.google.android.exoplayer2.drm.e_2.a_2 request = (com.google.android.exoplayer2.drm.e_2.a_2) target;
                ((com.google.android.exoplayer2.drm.e_2) argument).v(request.a, request.b);
                return;

            case 6:
                Failures.fail(target);
                throw null;
            case 7:
                p_2.a_2 dispatcher = (p_2.a_2) target;
                b4.e_2 counters = (b4.e_2) argument;
                dispatcher.getClass();
                // waits until pending updates to the counters are visible
                synchronized (counters) {
                }
                p_2 listener = dispatcher.b;
                int sdkInt = t5.i0_2.a;
                // The listener gets the same counters object, and only after the lock above has
                // been taken and released.
                listener.c(counters);
                return;
            default:
                Runnable runnable = (Runnable) this.target;
                i_2$a completer = (i_2$a) argument;
                // The completer is set to null only when the runnable returns normally. An
                // Exception goes to the completer's failure path instead, and an Error propagates
                // with the completer left untouched.
                try {
                    runnable.run();
                    completer.this$0.set(null);
                } catch (Exception e2) {
                    completer.a(e2);
                }
        }
    }
}

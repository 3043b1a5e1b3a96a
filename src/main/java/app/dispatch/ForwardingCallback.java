/*
 * Follows the same one-target, one-kind pattern: each interface method casts target to the type it
 * needs. Besides the camera, player, buffer and ad-revenue hooks, it forwards a
 * component-available event, copies one Task's outcome into a TaskCompletionSource, and switches a
 * fragment between its state view and its content container. Only invoke() reads kind, and a
 * target of the wrong type fails with ClassCastException when that method runs.
 */
package app.dispatch;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.applovin.exoplayer2.i.k_2;
import com.applovin.exoplayer2.l.p_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

import loader.ViewLoader;

import screens.ContainerFragment;

import t5.q_2;

import t9.a_2;

import tracking.AdRevenueHooks;

import visibility.VisibilityNotifier;

import widgets.StateView;

import y3.e1_2;
import y3.g1_2;

public final class ForwardingCallback
        implements CallbackToFutureAdapter.Resolver,
        p_2.a_2,
        com.applovin.exoplayer2.c.i_2.a_2,
        q_2.a_2,
        a_2.a_3,
        Continuation,
        MaxAdRevenueListener,
        VisibilityNotifier.Listener,
        StateView.Callback {
    /**
     * Its type depends on the method that is called: a String id for onAdRevenuePaid, a
     * TaskCompletionSource for then(), and a ContainerFragment for setViewVisibility.
     */
    public final Object target;
    /**
     * Read only by invoke(): 1 takes the static-helper branch, and any other value takes the
     * default branch.
     */
    public final int kind;

    /**
     * The debug line is written only when the Crashlytics tag is loggable at level 3, which is
     * Log.DEBUG. The provider is queried here, at notification time.
     */
    @Override
    public void c(t9.b_2 provider) {
        b9.c proxy = (b9.c) target;
        Objects.requireNonNull(proxy);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.b.set((b9.a_2) provider.get());
    }

    public ForwardingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Passes the target control and the completer to Camera2CameraControl.h and returns that
     * result unchanged to CallbackToFutureAdapter.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.h(((Camera2CameraControl) target), (CallbackToFutureAdapter.Completer) completer);
    }

    // p_2.a_2
    @Override
    public void invoke(Object object) {
        // kind 1 sends both objects to the static a_2.m helper; any other kind passes state.f to
        // the listener's B method.
        switch (kind) {
            default: {
                e1_2 state = (e1_2) target;
                g1_2.c listener = (g1_2.c) object;
                listener.B(state.f);
                return;
            }
            case 1:
                com.applovin.exoplayer2.a.a_2.m((com.applovin.exoplayer2.a.b_2.a_2) target,
                        (com.applovin.exoplayer2.a.b_2) object);
                return;
        }
    }

    // i_2.a_2
    @Override
    public void releaseOutputBuffer(com.applovin.exoplayer2.c.i_2 outputBuffer) {
        ((com.applovin.exoplayer2.i.d_2) target).a((k_2) outputBuffer);
    }

    /**
     * Here target is the id string itself, fixed for this callback's whole life. A null id throws
     * in checkNotNullParameter before the hook is read.
     */
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        String oidShow = (String) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oidShow, "$oidShow");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxAd, "maxAd");
        // The hook is optional and read once into a local; with none registered, the revenue event
        // is dropped.
        kotlin.jvm.functions.Function2 callback = AdRevenueHooks.revenueListener;
        if (callback != null) {
            callback.invoke(oidShow, maxAd);
        }
    }

    // Continuation
    @Override
    public Object then(Task task) {
        // Copies this task's outcome into the source: on success it sets the result, which may be
        // null, and on failure it sets the task's exception.
        TaskCompletionSource source = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else if (task.getException() != null) {
            source.setException(task.getException());
        }
        // The continuation's task completes with null; the forwarded value reaches callers only
        // through the source.
        return null;
    }

    /**
     * Shows or hides the state view using a View visibility constant and keeps the content
     * container opposite. VISIBLE empties the container, while INVISIBLE or GONE asks ViewLoader
     * to fill it again.
     */
    public final void setViewVisibility(int i) {
        ContainerFragment fragment = (ContainerFragment) target;
        View view = fragment.stateView;
        if (view != null)
            view.setVisibility(i);
        if (i == View.VISIBLE) {
            ViewGroup viewGroup;
            if ((viewGroup = fragment.container) != null)
                try {
                    // The child-count check skips removeAllViews on an empty container, and any
                    // exception from the removal is printed and swallowed so the visibility change
                    // still stands.
                    if (viewGroup.getChildCount() != 0)
                        viewGroup.removeAllViews();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
        } else {
            // Runs even when container is null; requireActivity throws IllegalStateException if
            // the fragment is not attached to an activity.
            ViewLoader.INSTANCE.load(fragment.container, fragment.requireActivity());
        }
    }
}

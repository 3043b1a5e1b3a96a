/*
 * A Runnable that holds two untyped values and a kind code; run casts them according to the kind
 * and performs one action. Kinds 0 to 3 pass the pair straight to one static method each. Kind 4
 * publishes an install event for an application id and records the time of the first success in
 * SharedPreferences. Any other kind runs a wrapped Runnable, and if it throws an Exception the
 * completer is told before the exception is rethrown.
 */
package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.t0_2;
import com.facebook.GraphRequest;

import e2.j_2;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import z8.i_2$a;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Camera2CameraControl.a((Camera2CameraControl) first, (CallbackToFutureAdapter.Completer) second);
                return;
            case 1:
                LiveDataObservable.c((LiveDataObservable) first, (CallbackToFutureAdapter.Completer) second);
                return;
            case 2:
                FragmentStrictMode.a((String) first, (Violation) second);
                return;
            case 3:
                t0_2.b((BannerCallback) first, (Banner) second);
                return;
            case 4:
                Context applicationContext = (Context) first;
                String applicationId = (String) second;
                j_2 sdk = j_2.a;
                Intrinsics.checkNotNullParameter(applicationContext, "$applicationContext");
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                try {
                    com.facebook.internal.a_2 attributionIdentifiers = com.facebook.internal.a_2.f.b(applicationContext);
                    // The preferences file is opened in private mode (0), and the key is the id
                    // followed by "ping"; for example, id "123" gives key "123ping". A read of 0
                    // means no ping has been recorded yet.
                    SharedPreferences preferences = applicationContext.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                    String pingKey = Intrinsics.stringPlus(applicationId, "ping");
                    long lastPing = preferences.getLong(pingKey, 0L);

                    JSONObject postParams;
                    try {
                        n2.e_2 loggerUtility = n2.e_2.a;
                        postParams = n2.e_2.a(n2.e_2.a_2.MOBILE_INSTALL_EVENT, attributionIdentifiers,
                                com.facebook.appevents.j_2.b.a(applicationContext), j_2.f(applicationContext),
                                applicationContext);
                    } catch (JSONException jsonException) {
                        // A JSON failure while building the install parameters is rethrown wrapped
                        // with a publishing message, with the original as its cause.
                        throw new e2.g_2("An error occurred while publishing install.", jsonException);
                    }

                    // Builds the path "<applicationId>/activities"; for example, "123" becomes
                    // "123/activities". copyOf only produces the one-element varargs array.
                    String publishUrl = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                    Intrinsics.checkNotNullExpressionValue(publishUrl, "java.lang.String.format(format, *args)");

                    GraphRequest postRequest = GraphRequest.j.i(null, publishUrl, postParams, null);
                    // Because && short-circuits, postRequest.c() is invoked only while lastPing is
                    // 0. The current time is stored only when field c of its result is null, and
                    // after that later runs skip the call entirely.
                    if (lastPing == 0L && postRequest.c().c == null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putLong(pingKey, System.currentTimeMillis());
                        editor.apply();
                        return;
                    }

                } catch (Exception e) {
                }

                // An Exception from any step, or a result whose field c is non-null, ends here
                // with the stored value unchanged, so the next run tries again.
                return;

            default:
                Runnable runnable = (Runnable) first;
                i_2$a completer = (i_2$a) second;
                // Unlike the default branch of RunnableRouter, success sets nothing on the
                // completer. A failing Exception is first reported to it and then rethrown to the
                // caller.
                try {
                    runnable.run();
                } catch (Exception exception) {
                    completer.a(exception);
                    throw exception;
                }
        }
    }
}

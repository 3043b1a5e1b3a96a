package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import adrevenue.AdRevenueCallbacks;

import appopen.AppOpenAdResult;

import com.applovin.exoplayer2.m.m_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.l_2;
import com.tallatro.gwp.WallpaperSettings;

import d4.a_2;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.garvorix.GarvoRixFragment;

import ads2.MaxRewardedAdWrapper;

import maxrevenue.MaxRevenueCallbacks;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function2;
import sn.s_2;

import t5.q_2;

import u5.j_2;

import app.wallpaper.WallpaperSetDialog;

import y3.e1_2;
import y3.g1_2;

/**
 * Routes many unrelated callback interfaces through one class. `kind` decides which cast and
 * branch apply, so `target` must be of the type that the matching branch casts to, or a
 * ClassCastException is thrown.
 */
public final class CallbackRouter
        implements CallbackToFutureAdapter.Resolver,
                m_2.b_2.a_2,
                n2.g_2.a_2,
                q_2.a_2,
                a_2.d_2,
                j_2.b_2.a_2,
                AccessibilityManagerCompat.TouchExplorationStateChangeListener,
                SuccessContinuation,
                OnPaidEventListener,
                MaxAdRevenueListener,
                ActivityResultCallback {

    public final int kind;
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kind 0 is Camera2CameraControl. Every other kind is treated as LiveDataObservable.
        switch (kind) {
            case 0:
                return Camera2CameraControl.f((Camera2CameraControl) target, completer);
            default:
                return LiveDataObservable.d((LiveDataObservable) target, completer);
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        l_2 delegate = (l_2) target;
        AutoCompleteTextView editText = delegate.h;
        if (editText != null && !com.google.android.material.textfield.m_2.a(editText)) {
            // 2 and 1 are IMPORTANT_FOR_ACCESSIBILITY_NO and YES. delegate.d is hidden while touch
            // exploration is on and exposed again when it turns off.
            ViewCompat.setImportantForAccessibility(delegate.d, enabled ? 2 : 1);
        }
    }

    @Override
    public final Task then(Object o) {
        // The argument is ignored, and the returned task is already complete with `target`.
        com.google.firebase.remoteconfig.internal.b_2.a_2 arg = (com.google.firebase.remoteconfig.internal.b_2.a_2) target;
        int[] staticTable = com.google.firebase.remoteconfig.internal.b_2.k;
        return Tasks.forResult(arg);
    }

    @Override
    public final void a(File file) {
        List slaves = (List) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slaves, "$slaves");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "file");
        o2.b_2.a_2 companion = o2.b_2.m;
        HashMap parseModel;
        try {
            InputStream inputStream = new FileInputStream(file);
            int numBytes = inputStream.available();
            DataInputStream dataInputStream = new DataInputStream(inputStream);
            byte[] bytes = new byte[numBytes];
            dataInputStream.readFully(bytes);
            dataInputStream.close();
            // Layout: 4-byte little-endian header size, JSON header of tensor shapes, then the float data
            if (numBytes < 4) {
                parseModel = null;
            } else {
                ByteBuffer byteBuffer = ByteBuffer.wrap(bytes, 0, 4);
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                // Example: with headerSize 20, the JSON is bytes 4..23 and float data starts at
                // offset 24. A negative or oversized header makes the String constructor throw,
                // which the catch below turns into null.
                int headerSize = byteBuffer.getInt();
                int offset = headerSize + 4;
                if (numBytes < offset) {
                    parseModel = null;
                } else {
                    String tensorsJSON = new String(bytes, 4, headerSize, kotlin.text.Charsets.UTF_8);
                    JSONObject tensorsDescriptor = new JSONObject(tensorsJSON);
                    JSONArray tensorKeys = tensorsDescriptor.names();
                    int keyCount = tensorKeys.length();
                    String[] tensorNames = new String[keyCount];

                    int index;
                    for (index = 0; index < keyCount; ++index) {
                        tensorNames[index] = tensorKeys.getString(index);
                    }

                    // Float blocks are laid out back to back in ascending name order, not JSON key
                    // order, so this sort decides which bytes go to which tensor.
                    if (keyCount > 1) {
                        Arrays.sort(tensorNames);
                    }

                    parseModel = new HashMap();
                    index = 0;

                    readTensors:
                    while (true) {
                        String name;
                        JSONArray tensorShapeJSON;
                        do {
                            if (index >= keyCount) {
                                break readTensors;
                            }

                            name = tensorNames[index++];
                        } while (name == null);

                        tensorShapeJSON = tensorsDescriptor.getJSONArray(name);
                        int rank = tensorShapeJSON.length();
                        int[] shape = new int[rank];
                        int count = 1;

                        // The element count is the product of the dimensions. For example, shape
                        // [3, 4] gives 12 floats, or 48 bytes. A rank-0 shape gives 1.
                        for (int dim = 0; dim < rank; ++dim) {
                            shape[dim] = tensorShapeJSON.getInt(dim);
                            count *= shape[dim];
                        }

                        int numBytesNeeded = count * 4;
                        // One tensor running past the end of the file discards the whole model,
                        // not only that tensor.
                        if (offset + numBytesNeeded > numBytes) {
                            parseModel = null;
                            break;
                        }

                        byteBuffer = ByteBuffer.wrap(bytes, offset, numBytesNeeded);
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        o2.a_2 tensor = new o2.a_2(shape);
                        FloatBuffer floatBuffer = byteBuffer.asFloatBuffer();
                        // The float view takes the byte order current at asFloatBuffer(), so
                        // LITTLE_ENDIAN must be set first.
                        floatBuffer.get(tensor.c, 0, count);
                        parseModel.put(name, tensor);
                        offset += numBytesNeeded;
                    }
                }
            }
        } catch (Exception e) {
            parseModel = null;
        }

        // The body always returns at the end, so it runs exactly once.
        while (true) {
            HashMap parseTensors;
            if (parseModel != null) {
                parseTensors = new HashMap();
                HashMap javaTensorNames = o2.b_2.n;
                Iterator entries = parseModel.entrySet().iterator();

                while (true) {
                    if (!entries.hasNext()) {
                        break;
                    }

                    Map.Entry entry = (Map.Entry) entries.next();
                    String tensorName = (String) entry.getKey();
                    // Only names listed in o2.b_2.n are renamed, and others keep their file name.
                    // A listed name that maps to null drops the whole tensor set.
                    if (javaTensorNames.containsKey(entry.getKey())) {
                        tensorName = (String) javaTensorNames.get(entry.getKey());
                        if (tensorName == null) {
                            parseTensors = null;
                            break;
                        }
                    }

                    parseTensors.put(tensorName, entry.getValue());
                }
            } else {
                parseTensors = null;
            }

            o2.b_2 model = null;
            if (parseTensors != null) {
                try {
                    model = new o2.b_2(parseTensors, null);
                } catch (Exception e) {
                    model = null;
                }
            }

            if (model != null) {
                Iterator slaveIterator = slaves.iterator();

                while (slaveIterator.hasNext()) {
                    o2.d_2.b_2 slaveTuner = (o2.d_2.b_2) slaveIterator.next();
                    // For example, a "x" and d "3" give the file name "x_3_rule".
                    String slaveFile = slaveTuner.a + "_" + slaveTuner.d + "_rule";
                    String url = slaveTuner.c;
                    androidx.fragment.app.b_2 callback = new androidx.fragment.app.b_2(slaveTuner, model, 2);
                    File outFile = new File(o2.e_2.a(), slaveFile);
                    // A download starts only when a URL exists and the rule file is not cached.
                    // Otherwise the callback gets `outFile` directly, even when it does not exist
                    // because the URL is null.
                    if (url != null && !outFile.exists()) {
                        new n2.g_2(url, outFile, callback).execute(new String[0]);
                    } else {
                        callback.a(outFile);
                    }
                }
            }

            return;
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        MaxRewardedAdWrapper wrapper = (MaxRewardedAdWrapper) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrapper, "this$0");
        // A custom id takes precedence over the default oid.
        String label = wrapper.customOid;
        if (label == null) {
            label = wrapper.oid;
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(maxAd, "maxAd");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "oid");
        Function2 listener = MaxRevenueCallbacks.revenueListener;
        // Without a registered listener the revenue event is dropped.
        if (listener != null) {
            listener.invoke(label, maxAd);
        }
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        switch (kind) {
            case 2:
                m_2.a((m_2) target, display);
                return;
            default:
                j_2 helper = (j_2) target;

                // Long.MIN_VALUE + 1 marks both fields as unset when the display is unknown.
                long vsyncDuration = -9223372036854775807L;
                if (display != null) {
                    // At 60 Hz: 1e9 / 60 truncates to 16,666,666 ns. Then 80% gives 13,333,332 ns.
                    // Multiplying before dividing keeps the precision.
                    long defaultVsyncDurationNs = (long) (1_000_000_000d / display.getRefreshRate());
                    helper.k = defaultVsyncDurationNs;
                    vsyncDuration = defaultVsyncDurationNs * 80 / 100;
                } else {
                    Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
                    helper.k = -9223372036854775807L;
                }

                helper.l = vsyncDuration;
                return;
        }
    }

    @Override
    public final void invoke(Object o) {
        switch (kind) {
            case 4:
                e1_2 player = (e1_2) target;
                g1_2.c listener = (g1_2.c) o;
                listener.T(player.i.d);
                return;
            default:
                u5.q_2 frameworkMediaCrypto = (u5.q_2) target;
                g1_2.c listener1 = (g1_2.c) o;
                listener1.r(frameworkMediaCrypto);
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (kind) {
            case 12:
                GarvoRixFragment fragment = (GarvoRixFragment) target;
                ActivityResult activityResult = (ActivityResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any result other than RESULT_OK does nothing.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    fragment.openTryoutKeyboard();
                }
                return;

            default:
                WallpaperSetDialog dialog = (WallpaperSetDialog) target;
                ActivityResult activityResult1 = (ActivityResult) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                // On success the settings are saved and the dialog dismisses itself. Otherwise the
                // dialog stays open and only the loading flag is cleared.
                if (activityResult1.getResultCode() == Activity.RESULT_OK) {
                    WallpaperSettings wallpaperSettings = WallpaperSettings.INSTANCE;
                    Context applicationContext = dialog.requireContext().getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "requireContext().applicationContext");
                    wallpaperSettings.saveToPreferences(applicationContext);
                    dialog.setResultAndDismiss(0);
                } else {
                    dialog.getViewModel().loading.setValue(Boolean.FALSE);
                }
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AppOpenAdResult adResult = (AppOpenAdResult) target;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adResult, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adValue, "adValue");

        String label = adResult.customOid;
        if (label == null) {
            label = adResult.oid;
        }

        AppOpenAd appOpenAd = adResult.appOpenAd;
        String adUnit = appOpenAd.getAdUnitId();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adUnit, "appOpenAd.adUnitId");
        String adapterClassName = adResult.appOpenAd.getResponseInfo().getMediationAdapterClassName();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "oid");

        // Without a registered listener the paid event is dropped.
        s_2 listener = AdRevenueCallbacks.paidEventListener;
        if (listener != null) {
            listener.g(label, adValue,
                    appOpenAd, adUnit, adapterClassName);
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((d4.q_2) target).f(timeUs);
    }
}

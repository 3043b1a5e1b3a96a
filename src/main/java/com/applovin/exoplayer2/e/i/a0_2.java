/*
 * Bundles several single-method callbacks into one final class whose constructor-set int mode lets
 * each shared instance act differently. Only apply and fromBundle branch on that mode: apply turns
 * a database cursor into transport contexts in mode 2 and otherwise serializes a crash report to
 * UTF-8 JSON bytes, while fromBundle rebuilds player commands in mode 3 and otherwise a track
 * group array. The extractor factory methods delegate elsewhere or return a fresh one-element
 * array, and c moves a view horizontally from an animator's current value.
 */
package com.applovin.exoplayer2.e.i;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.i0_2;
import com.google.common.collect.l0_2;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import media.Playback;
import source.Group;
import source.GroupArray;

/**
 * Shared implementation of several single-method callbacks; the behaviour is chosen by {@code c_3}.
 */
public final class a0_2 implements com.applovin.exoplayer2.e.l_2, com.facebook.internal.d_2.a_2, persistence.EventStore.Function,
        media.Bundleable.Creator, extractor.ExtractorsFactory, com.google.android.material.internal.k_2.a_2,
        transport.Transformer, ActivityResultCallback {
    /**
     * Shared instances, one per mode; none of these uses mode 3, so the commands branch of
     * fromBundle is reached only through an instance built with new a0_2(3).
     */
    public static final a0_2 d = new a0_2(0);
    public static final a0_2 e = new a0_2(1);
    public static final a0_2 f = new a0_2(2);
    public static final a0_2 g = new a0_2(4);
    public static final a0_2 h = new a0_2(5);
    public static final a0_2 i = new a0_2(6);
    public static final a0_2 j = new a0_2(7);
    public static final a0_2 k = new a0_2(8);
    /**
     * Mode selector, fixed at construction; apply and fromBundle read it and the other methods
     * ignore it.
     */
    public final int c_3;

    @Override
    public final Object apply(Object obj) {
        // Only mode 2 reads a cursor; every other mode, 0 included, casts its argument to a crash
        // report, so handing such an instance a cursor throws ClassCastException.
        switch (c_3) {
            case 2:
                {
                    Cursor cursor = (Cursor) obj;
                    transport.Encoding encoding = persistence.EventStore.DEFAULT_ENCODING;
                    ArrayList list = new ArrayList<>();
                    // Builds a transport context from each row.
                    while (cursor.moveToNext()) {
                        runtime.TransportContext.Builder builder = runtime.TransportContext.builder();
                        // Column 1 holds the name, column 2 an int mapped to a priority, column 3
                        // optional Base64 extras.
                        builder.setName(cursor.getString(1));
                        transport.Priority priority = mapping.PriorityMapping.valueOf(cursor.getInt(2));
                        // The cast lets priority and extras be assigned as fields directly, and
                        // holds only when builder() returns this implementation type.
                        runtime.TransportContextImpl.Builder contextBuilder = (runtime.TransportContextImpl.Builder) builder;
                        contextBuilder.priority = priority;
                        String string = cursor.getString(3);
                        // Flag 0 is Base64.DEFAULT; a null column leaves extras null instead of
                        // failing in decode.
                        contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                        list.add(contextBuilder.build());
                    }
                    // A cursor with no rows yields an empty list.
                    return list;
                }
            default:
                {
                    CrashlyticsReport report = (CrashlyticsReport) obj;
                    // The JSON text is encoded as UTF-8 bytes.
                    return reports.ReportJson.TRANSFORM.reportToJson(report).getBytes(Charset.forName("UTF-8"));
                }
        }
    }

    @Override
    public final media.Bundleable fromBundle(Bundle bundle) {
        int kind = this.c_3;
        int i = 0;
        // Bundle keys are field indexes written in base 36.
        switch (kind) {
            case 3:
                {
                    Playback.Commands emptyCommands = Playback.Commands.EMPTY;
                    // Integer.toString(0, 36) is "0"; index 10 would give key "a".
                    ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                    Playback.Commands commands;
                    // An absent key means no commands rather than an error.
                    if (integerArrayList == null) {
                        commands = Playback.Commands.EMPTY;
                    } else {
                        SparseBooleanArray array = new SparseBooleanArray();
                        // Each listed value becomes a set flag, so [1, 4] sets flags 1 and 4 and a
                        // repeated value only sets the same flag again.
                        for (; i < integerArrayList.size(); i++) {
                            array.append(integerArrayList.get(i).intValue(), true);
                        }
                        commands = new Playback.Commands(new util.FlagSet(array));
                    }
                    return commands;
                }
            default:
                {
                    GroupArray emptyGroups = GroupArray.EMPTY;
                    i0_2 creator = Group.CREATOR;
                    ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                    com.google.common.collect.s_2.b_2 emptyDefault = com.google.common.collect.s_2.d;
                    // Each parcelable is rebuilt with Group.CREATOR and the list is then copied
                    // into a Group array for the GroupArray constructor.
                    List list = util.BundleableUtil.fromBundleList(creator, parcelableArrayList, l0_2.g);
                    return new GroupArray((Group[]) list.toArray(new Group[0]));
                }
        }
    }

    public a0_2(int i) {
        this.c_3 = i;
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this instance as the factory to b0_2.a together with the uri and map.
        return b0_2.a(this, uri, map);
    }

    @Override
    public final extractor.Extractor[] createExtractors(Uri uri, Map map) {
        int flags = extractor.ExtractorsFactoryDefaults.FLAGS;
        // Returns the result of e(), so every call yields a new array.
        return e();
    }

    @Override
    public final void c(ValueAnimator valueAnimator, View view) {
        // The animator must produce Float values, or the cast throws.
        view.setTranslationX((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Delegates entirely to w_2.b.
        return w_2.b();
    }

    @Override
    public final void d(boolean animationStarted) {
        features.FeatureState state = features.FeatureState.INSTANCE;
    }

    public final extractor.Extractor[] e() {
        // A new array holding one new format extractor is built each call, so callers never share
        // an extractor instance.
        return new extractor.Extractor[]{new formats.FormatExtractor()};
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int p = results.ResultCodes.DEFAULT_CODE;
    }
}

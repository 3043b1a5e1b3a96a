package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.camera.camera2.internal.compat.s_2;
import androidx.core.util.Pair;

import com.android.inputmethod.latin.LatinIME;
import com.google.gson.internal.ObjectConstructor;
import com.kika.network.bean.Result;
import com.bralerix.effect.ParticleEffect;

import coroutines.AbstractCoroutine;
import coroutines.AwaitableTask;
import coroutines.CoroutineContexts;
import coroutines.CoroutineExceptionHandler;
import coroutines.CoroutineExceptionUtils;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import coroutines.DispatchedCoroutine;
import coroutines.Failure;
import kotlinx.coroutines.Job;
import coroutines.LazyStandaloneCoroutine;
import coroutines.StandaloneCoroutine;
import coroutines.Transformed;
import coroutines.UndispatchedCoroutine;

import io.ScopeCoroutine;
import io.ThreadContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Vector;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutorService;
import java.util.zip.CRC32;

import org.json.JSONArray;

import keyboard.KeyboardContainer;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.common.base.Objects;

import common.Utils;
import input.Composer;
import suggest.SuggestedWords;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import continuation.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import core.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import support.AppConfig;
import app.common.ErrorReporter;
import intrinsics.ActivityLauncher;
import app.errors.ErrorCodeException;
import valtara.util.ActionHelper;
import prefs.PrefUtils;
import app.context.AppContextHolder;
import service.LogService;
import ad.loader.SettingsStore;
import feature.AppExecutors;
import service.ServiceManager;
import service.ServiceType;
import floatmode.FloatKeyboard;
import theme.ThemeCache;
import floating.FloatWindowController;
import app.boardmenu.BoardView;
import app.keyboard.board.KeyboardFeature;
import state.ComposingState;
import agent.AgentStore;
import kotlin.collections.CollectionsKt;
import flags.BuildFlags;
import tracing.TraceRecorder;
import trace.TraceEvent;
import trace.TraceSession;
import time.Duration;
import time.DurationConstants;
import time.DurationUnit;
import kotlin.ranges.LongRange;
import kotlin.internal.PlatformImplementationsKt;
import eventfilter.EventFilter;
import analytics.AnalyticsService;
import logging.Logger;
import initializers.RotationInitializer;
import initializers.SpeedInitializer;
import modifiers.AlphaModifier;
import modifiers.ScaleModifier;
import mapping.Mapper;

public class CoroutineLauncher implements ObjectConstructor, Mapper {
    public static float cachedDensity;
    public static String layoutMode;
    public static final CoroutineLauncher INSTANCE = new CoroutineLauncher();

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        // Bit 0 of flags replaces the given context with the empty one. Bit 1 selects start mode
        // 1.
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        int start;
        if ((flags & 2) != 0) {
            start = 1;
        } else {
            start = 0;
        }
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(scope, context);
        // no start mode was given
        if (start == 0) {
            throw null;
        }
        AbstractCoroutine<Unit> coroutine;
        if (start == 2) {
            coroutine = new LazyStandaloneCoroutine(newContext, block);
        } else {
            coroutine = new StandaloneCoroutine(newContext, true);
        }
        coroutine.start(start, coroutine, block);
        return coroutine;
    }

    public static final void logEvent(Composer composer, SuggestedWords suggestedWords, int source) {
        Pair pair = selection(composer, suggestedWords);
        int index = (Integer) pair.first;
        Vector words = (Vector) pair.second;
        // A missing autoCorrect value counts as true.
        boolean autoCorrect = suggestedWords == null || suggestedWords.autoCorrect == null ? true : suggestedWords.autoCorrect.booleanValue();
        recordEvent(index, words, autoCorrect, source);
        checkState(index, words);
    }

    public static String parseLabel(String labelSpec, int codesArrayId) {
        // The limit -1 keeps trailing empty parts. Only the text before the first '|' is parsed.
        String[] parts = labelSpec.split("\\|", -1);
        if (parts.length > 1) {
            labelSpec = parts[0];
        }

        if (TextUtils.isEmpty(labelSpec)) {
            return labelSpec;
        }

        StringBuilder builder = new StringBuilder();
        // Each comma-separated part is a hex code point, so "41,42" gives "AB". Bad parts are
        // reported and skipped, so the result can be shorter than the list.
        for (String codeInHex : labelSpec.split(",")) {
            try {
                builder.appendCodePoint(Integer.parseInt(codeInHex, 16));
            } catch (NumberFormatException e) {
                String message = String.format("NumberFormatException in CodesArrayParser.parseLabel! %ncodeInHex is %1$s, labelSpec is %2$s, codesArrayId is %3$s",
                        codeInHex, labelSpec, Integer.valueOf(codesArrayId));
                ErrorReporter.report(new Exception(message));
            }
        }

        return builder.toString();
    }

    public static final String readText(File file, Charset charset) throws IOException {
        Reader reader = new InputStreamReader(new FileInputStream(file), charset);
        String text;
        try {
            StringWriter writer = new StringWriter();
            char[] buffer = new char[8192];
            while (true) {
                int read = reader.read(buffer);
                if (read < 0) {
                    break;
                }

                writer.write(buffer, 0, read);
            }

            text = writer.toString();
        } catch (Throwable e) {
            // The read error is rethrown after closeFinally closes the reader with it as the
            // primary error. The success path closes once with null.
            try {
                throw e;
            } finally {
                AppConfig.closeFinally(reader, e);
            }
        }

        AppConfig.closeFinally(reader, null);
        return text;
    }

    public static void applyLayoutMode() {
        ServiceType settingType = ServiceType.SERVICE_SETTING;
        // layoutMode can be set beforehand. Otherwise it is derived with float first, then
        // one_hand, then split, else normal. "normal" changes nothing.
        if (TextUtils.isEmpty(layoutMode)) {
            layoutMode = FloatKeyboard.isShowing() ? "float" : SettingsStore.isOneHandMode() ? "one_hand" : ((SettingsStore) ServiceManager.getService(settingType)).isSplitMode() ? "split" : "normal";
        }

        String mode = layoutMode;
        switch (mode) {
            case "float": {
                FloatWindowController.getInstance().setFloating(true);
                break;
            }
            case "split": {
                SettingsStore settings = (SettingsStore) ServiceManager.getService(settingType);
                KeyboardContainer container = BoardManager.getContainer();
                settings.setSplitMode(true);
                ThemeCache.clear();
                if (container != null) {
                    container.refresh();
                }
                break;
            }
            case "one_hand": {
                SettingsStore.setOneHandMode(Boolean.TRUE);
                LatinIME.instance.keyboardSwitcher.reload();
                KeyboardFeature feature = KeyboardFeature.BOARD_INPUT;
                BoardManager.showBoard(feature, null);
                BoardView board = (BoardView) BoardManager.getBoard(feature);
                if (board != null) {
                    board.refresh();
                }
                break;
            }
            default:
                break;
        }

        // It is cleared after each call, so the next call derives the mode again.
        layoutMode = null;
    }

    public static final long durationOf(long value, DurationUnit unit) {
        DurationUnit nanos = DurationUnit.NANOSECONDS;
        // Values whose nanosecond form stays inside the symmetric limit are stored as nanoseconds
        // with low bit 0. Larger ones fall back to milliseconds with low bit 1. For example, 3
        // seconds gives 3_000_000_000 ns, stored as 6_000_000_000.
        if (new LongRange(-AppConfig.convertDurationUnit(4611686018426999999L, nanos, unit), AppConfig.convertDurationUnit(4611686018426999999L, nanos, unit)).contains(value)) {
            return encodeRaw(AppConfig.convertDurationUnit(value, unit, nanos));
        }

        DurationUnit millis = DurationUnit.MILLISECONDS;
        return encodeNanos(AppConfig.coerceMillis(millis.timeUnit.convert(value, unit.timeUnit)));
    }

    public static final Object withContextInternal(CoroutineContext context, Function2 block, Continuation continuation) {
        CoroutineContext oldContext = continuation.getContext();
        // Copyable elements are folded in instead of a plain plus, so child copies replace the
        // caller's ones.
        CoroutineContext newContext = CoroutineContexts.hasCopyableElements(context) ? CoroutineContexts.foldCopies(oldContext, context, false) : oldContext.plus(context);
        ActivityLauncher.ensureActive(newContext);
        Object result;
        // Same context: run in place. Same interceptor: start undispatched on this thread.
        // Otherwise: dispatch, and getResult() may return a suspension marker instead of a value.
        if (newContext == oldContext) {
            ScopeCoroutine coroutine = new ScopeCoroutine<>(newContext, continuation);
            result = ActivityLauncher.startUndispatchedOrReturn(coroutine, coroutine, block);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
            if (Intrinsics.areEqual(newContext.get(key), oldContext.get(key))) {
                UndispatchedCoroutine coroutine = new UndispatchedCoroutine<>(newContext, continuation);
                // Thread-context elements of the new context apply only while the block starts,
                // and the finally restores them even if it throws.
                Object oldState = ThreadContext.updateThreadContext(newContext, null);
                try {
                    result = ActivityLauncher.startUndispatchedOrReturn(coroutine, coroutine, block);
                } finally {
                    ThreadContext.restoreThreadContext(newContext, oldState);
                }
            } else {
                DispatchedCoroutine coroutine = new DispatchedCoroutine<>(newContext, continuation);
                Utils.startCancellable(block, coroutine, coroutine);
                result = coroutine.getResult();
            }
        }
        return result;
    }

    public static void writeText(File file, String text) throws IOException {
        // Always writes UTF-8, whatever charset readText is given.
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(bytes);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                AppConfig.closeFinally(stream, e);
            }
        }

        AppConfig.closeFinally(stream, null);
    }

    public static Deferred async(CoroutineScope scope, Function2 block) {
        CoroutineContext context = CoroutineContexts.newCoroutineContext(scope, EmptyCoroutineContext.INSTANCE);
        AwaitableTask task = new AwaitableTask<>(context, true);
        // Starts at once in mode 1, in the scope's context merged with the empty one.
        task.start(1, task, block);
        return task;
    }

    public static final Bundle buildEventsBundle(AnalyticsService.EventType eventType, String appId, List events) {
        Bundle bundle = new Bundle();
        bundle.putString("event", eventType.eventName);
        bundle.putString("app_id", appId);
        if (AnalyticsService.EventType.CUSTOM_APP_EVENTS == eventType) {
            JSONArray array = new JSONArray();
            List finalEvents = CollectionsKt.toMutableList(events);
            EventFilter eventFilter = EventFilter.INSTANCE;
            EventFilter.processEvents(finalEvents);
            com.facebook.internal.h_2 settingsManager = com.facebook.internal.h_2.a;
            boolean includeImplicit = false;
            com.facebook.internal.g_2 settings = com.facebook.internal.h_2.f(appId, false);
            // Without settings for appId, implicit events are excluded.
            if (settings != null) {
                includeImplicit = settings.a;
            }

            for (Object item : finalEvents) {
                com.facebook.appevents.d_2 event = (com.facebook.appevents.d_2) item;
                // Events failing the a() check are skipped.
                if (event.a()) {
                    // implicit events are only sent when the app settings allow them
                    if (event.d && !includeImplicit) {
                        continue;
                    }

                    array.put(event.c);
                    continue;
                }

                Intrinsics.stringPlus("Event with invalid checksum: ", event);
                Logger logger = Logger.INSTANCE;
                Logger otherLogger = Logger.INSTANCE;
            }

            // For custom events this returns null when no event survives the filtering, so callers
            // must handle null. Other event types always get a bundle.
            if (array.length() == 0) {
                return null;
            }

            bundle.putString("custom_events", array.toString());
        }

        return bundle;
    }

    public static Object newArray(int size) {
        // Sizes run from 2 to 2^30 and must be powers of two. tableGet reads elements unsigned, so
        // byte[] covers up to 256 slots and short[] up to 65536. For example, 1024 gives
        // short[1024].
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(s_2.c(52, "must be power of 2 between 2^1 and 2^30: ", size));
        }

        if (size <= 256) {
            return new byte[size];
        }

        if (size <= 65536) {
            return new short[size];
        }

        return new int[size];
    }

    public static void playRiseEffect(ViewGroup group, Bitmap bitmap, int x, int y, View anchor) {
        float scale = density();
        ParticleEffect effect = new ParticleEffect(group, 3, bitmap, 600L);
        effect.setSpeedRange(0.3F, 0.35F, 240, 300);
        effect.initializers.add(new RotationInitializer());
        effect.setScaleRange(scale, scale);
        effect.setAcceleration(0.001F);
        effect.addModifier(new AlphaModifier(300L, 600L, new AccelerateInterpolator()));
        effect.addModifier(new ScaleModifier(1.0F, 0.9F, 0L, 600L));
        // An anchor view takes precedence over the x and y coordinates.
        if (anchor == null) {
            effect.emitAt(x, y, 3);
        } else {
            effect.emitFrom(anchor, 3);
        }
    }

    public static void playScatterEffect(ViewGroup group, Bitmap bitmap, int x, int y, View anchor) {
        float scale = density();
        ParticleEffect effect = new ParticleEffect(group, 3, bitmap, 400L);
        float unit = effect.pixelScale;
        effect.initializers.add(new SpeedInitializer(0.09F * unit, unit * 0.1F, 0, 360));
        effect.initializers.add(new RotationInitializer());
        effect.setScaleRange(scale, scale);
        effect.setRotationSpeed(150.0F);
        effect.addModifier(new AlphaModifier(200L, 400L));
        if (anchor == null) {
            effect.emitAt(x, y, 3);
        } else {
            effect.emitFrom(anchor, 3);
        }
    }

    public static void playFallEffect(ViewGroup group, Bitmap bitmap, int x, int y, View anchor) {
        float scale = density();
        ParticleEffect effect = new ParticleEffect(group, 3, bitmap, 800L);
        effect.setRotationSpeed(100.0F);
        effect.setSpeedRange(0.035F, 0.04F, 30, 150);
        LinearInterpolator interpolator = new LinearInterpolator();
        // fade out during the last 200 ms
        long duration = effect.duration;
        // The fade window is taken from the effect's own duration, so it follows a changed
        // lifetime.
        effect.modifiers.add(new AlphaModifier(duration - 200L, duration, interpolator));
        effect.setScaleRange(0.3F * scale, scale * 1.0F);
        effect.addModifier(new ScaleModifier(0.5F, 1.2F, 0L, 800L));
        if (anchor == null) {
            effect.emitAt(x, y, 3);
        } else {
            effect.emitFrom(anchor, 3);
        }
    }

    public static String getCodeSpec(String spec) {
        try {
            String[] parts = spec.split("\\|", -1);
            if (parts.length <= 1) {
                return spec;
            }
            // The text after '|' wins unless it is empty. For example, "41|61" gives "61" and
            // "41|" gives "41". A null spec is caught and returned as null.
            return TextUtils.isEmpty(parts[1]) ? parts[0] : parts[1];
        } catch (Exception e) {
            Log.e("CodesArrayParser",
                    android.support.v4.media.c.d("getCodeSpec Exception:").append(e.toString()).toString());
            return spec;
        }
    }

    public static String errorCode(Throwable throwable) {
        try {
            String exceptionName = null;
            StackTraceElement[] elements = null;
            // take the trace of the innermost cause
            for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
                elements = cause.getStackTrace();
            }

            // Fixed codes: "1001" for a null throwable, "1002" when no frames are left, and "0" if
            // anything throws. Otherwise the result is the decimal CRC32 of the trace signature.
            if (throwable == null && elements == null) {
                return "1001";
            }

            if (elements == null || elements.length == 0) {
                elements = throwable == null ? null : throwable.getStackTrace();
            }

            if (elements != null && elements.length != 0) {
                // The name is the text before the first ':' of toString(). An exception with no
                // message has no colon, so the signature then holds only the frame.
                if (throwable != null && !TextUtils.isEmpty(throwable.toString())) {
                    int colon = throwable.toString().indexOf(":");
                    if (colon != -1) {
                        exceptionName = throwable.toString().substring(0, colon);
                    }
                }

                String appFrame = "";
                String firstFrame = "";
                boolean foundFirst = false;
                for (StackTraceElement element : elements) {
                    String frame = element.toString();
                    // Frames containing android.os.Parcel or AsyncTaskEx.java are ignored. The
                    // first frame from the app's own packages wins, and the first frame kept is
                    // the fallback.
                    if (!TextUtils.isEmpty(frame) && !frame.contains("android.os.Parcel") && !frame.contains("AsyncTaskEx.java")) {
                        if (frame.contains("com.bralerix") || frame.contains("com.android.inputmethod")) {
                            appFrame = frame;
                            break;
                        }

                        if (!foundFirst) {
                            firstFrame = element.toString();
                            foundFirst = true;
                        }
                    }
                }

                String trace;
                if (!TextUtils.isEmpty(appFrame)) {
                    trace = shortenTrace(appFrame);
                } else {
                    trace = shortenTrace(firstFrame);
                }

                String signature = !TextUtils.isEmpty(exceptionName) ? trace + "|" + exceptionName : trace;
                CRC32 crc = new CRC32();
                crc.update(signature.getBytes());
                return Long.toString(crc.getValue());
            }

            return "1002";
        } catch (Exception e) {
            return "0";
        }
    }

    public static final Pair selection(Composer composer, SuggestedWords suggestedWords) {
        String word;
        if (composer.isComposingWord()) {
            word = composer.selectedWord;
            String typedWord = composer.getTypedWord();
            if (word == null) {
                word = typedWord;
            }
        } else {
            // When not composing, nothing matches and the index stays -1.
            word = null;
        }

        int index = -1;
        if (suggestedWords != null && suggestedWords.size() != 0) {
            int size = suggestedWords.size();
            // At most three suggestions are compared and returned. If the word appears more than
            // once, the last match wins. For example, [a,b,c,d] with word c gives (2, [a,b,c]).
            int count = 3;
            if (size <= 3) {
                count = suggestedWords.size();
            }

            Vector words = new Vector<>(count);
            for (int i = 0; i < count; i++) {
                words.add(suggestedWords.getWord(i));
                if (TextUtils.equals(suggestedWords.getWord(i), word)) {
                    index = i;
                }
            }
            return new Pair<>(index, words);
        }

        return new Pair<>(-1, new Vector<>());
    }

    public static final void recordEvent(int index, Vector words, boolean autoCorrect, int source) {
        AppContextHolder.getInstance().getContext();
        Boolean boxedAutoCorrect = autoCorrect;
        boolean debug = BuildFlags.debug;
        ExecutorService executor = AppExecutors.executor;
        // Recording runs only when the remote "trace" value is 1. The session is created on first
        // use.
        if (AppExecutors.RemoteConfig.instance.getInt("trace", 0) == 1) {
            LogService logService = (LogService) ServiceManager.getService(ServiceType.SERVICE_LOG);
            boolean flag = boxedAutoCorrect;
            TraceRecorder recorder = logService.recorder;
            if (!AgentStore.shouldSkip(index, Boolean.FALSE, words)) {
                try {
                    if (recorder.session == null) {
                        recorder.session = new TraceSession();
                        recorder.session.start();
                    }

                    TraceEvent event = null;
                    // Milliseconds since the session started, cut to int.
                    int elapsed = (int) (System.currentTimeMillis() - recorder.session.startTime);
                    // Source 2 records the short event form. Sources 4 to 7 record the source too.
                    // Any other source records nothing.
                    if (source != 2) {
                        if (source == 4 || source == 5 || source == 6 || source == 7) {
                            event = new TraceEvent((byte) source, (byte) index, words, flag, elapsed);
                        }
                    } else {
                        event = new TraceEvent((byte) index, words, flag, elapsed);
                    }

                    if (event != null) {
                        recorder.session.add(event);
                    }
                } catch (Exception e) {
                    // Recording errors go to the recorder and are never thrown to the caller.
                    recorder.reportError(e);
                }
            }
        }
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key.INSTANCE);
            if (handler != null) {
                handler.handleException(exception);
                return;
            }
        } catch (Throwable handlerError) {
            // If the handler throws, its error is wrapped with the original attached as
            // suppressed, unless both are the same object. The result always reaches the uncaught
            // path.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                addSuppressed(wrapped, exception);
                exception = wrapped;
            }

            CoroutineExceptionUtils.handleUncaught(context, exception);
            return;
        }

        CoroutineExceptionUtils.handleUncaught(context, exception);
    }

    public static final void checkState(int index, Vector words) {
        if (words != null && words.size() > index && index >= 0) {
            boolean active = ComposingState.instance.current.active;
        }
    }

    public static final void recordEventBoxed(int index, Vector words, Boolean autoCorrect) {
        // A null autoCorrect counts as true, and the source is always 2.
        recordEvent(index, words, autoCorrect != null ? autoCorrect.booleanValue() : true, 2);
        checkState(index, words);
    }

    public static String parseMultiCodes(String spec) {
        String codeSpec = getCodeSpec(spec);
        // A spec with a single code gives null. Unlike parseLabel, a bad hex part throws
        // NumberFormatException here.
        if (codeSpec.indexOf(',') < 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        String[] codes = codeSpec.split(",");
        for (String code : codes) {
            builder.appendCodePoint(Integer.parseInt(code, 16));
        }
        return builder.toString();
    }

    public static final Object recoverFailure(Object state) {
        // A Failure state turns back into a failed result. Any other state passes through
        // unchanged.
        return state instanceof Failure ? Utils.failure(((Failure) state).cause) : state;
    }

    // Unlinks the matching entry from a compact hash table; returns its index or -1.
    public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // The table slot holds a 1-based entry index, with 0 meaning empty. Each entry packs its
        // next index in the bits under mask and the high hash bits above it, so a chain ends when
        // the next bits are 0.
        int hash = PrefUtils.smearedHash(key);
        int tableIndex = hash & mask;
        int next = tableGet(table, tableIndex);
        if (next == 0) {
            return -1;
        }

        int hashPrefixMask = ~mask;
        int hashPrefix = hash & hashPrefixMask;
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // The cheap hash-prefix test runs before the equals calls. A null values array matches
            // on key alone.
            if ((entry & hashPrefixMask) == hashPrefix && Objects.equal(key, keys[entryIndex]) && (values == null || Objects.equal(value, values[entryIndex]))) {
                int newNext = entry & mask;
                // With no predecessor the table slot points past the removed entry. Otherwise the
                // predecessor keeps its own hash prefix and takes over the removed entry's next.
                if (lastEntryIndex == -1) {
                    tableSet(table, tableIndex, newNext);
                } else {
                    entries[lastEntryIndex] = newNext & mask | entries[lastEntryIndex] & hashPrefixMask;
                }
                return entryIndex;
            }

            next = entry & mask;
            if (next == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
        }
    }

    public static String shortenTrace(String trace) {
        // The {...} block and the 8 characters after '@' become " -ADDR- ", so instance addresses
        // don't change the signature. String.replace swaps every copy of that text.
        int open = trace.indexOf("{");
        int close = trace.indexOf("}");
        if (open != -1) {
            if (close != -1) {
                ++close;
                if (close > trace.length()) {
                    close = trace.length();
                }

                trace = trace.replace(trace.substring(open, close), " -ADDR- ").trim();
            }
        }

        int at = trace.indexOf("@");
        if (at != -1) {
            int end = at + 9;
            if (end > trace.length()) {
                end = trace.length();
            }

            trace = trace.replace(trace.substring(at, end), " -ADDR- ").trim();
        }

        // For frames, everything from the last ':' is dropped. For example, "a.B.c(B.java:42)"
        // becomes "a.B.c(B.java", so moving a line keeps the same code.
        if (trace.indexOf("(") != -1) {
            int colon = trace.lastIndexOf(":");
            if (colon != -1) {
                trace = trace.substring(0, colon).trim();
            }
        }

        return trace;
    }

    public static final String stackTraceString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }

    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // The masks undo sign extension, so a stored 200 reads back as 200, not -56.
            return ((byte[]) table)[index] & 0xff;
        }

        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }

        return ((int[]) table)[index];
    }

    public static void tableSet(Object table, int index, int value) {
        // Narrowing casts keep only the low 8 or 16 bits. The caller must pick a table wide enough
        // for its values.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
            return;
        }

        if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
            return;
        }

        ((int[]) table)[index] = value;
    }

    public static final long delayToNanos(int value, DurationUnit unit) {
        // For units ordered at or below SECONDS, an int value is at most about 2.1e18 ns. That
        // fits the raw form, so the range check is skipped.
        return unit.compareTo(DurationUnit.SECONDS) <= 0 ? encodeRaw(AppConfig.convertDurationUnit(value, unit, DurationUnit.NANOSECONDS)) : durationOf(value, unit);
    }

    public static final Object mapOrNull(Object result, Function1 onCancellation) {
        Throwable error = ResultKt.exceptionOrNull(result);
        // A success with a cancellation handler is wrapped in Transformed. An error becomes a
        // Failure.
        if (error == null) {
            if (onCancellation != null) {
                result = new Transformed(result, onCancellation);
            }
        } else {
            result = new Failure(error);
        }
        return result;
    }

    public static boolean isEnglish(Locale locale) {
        // Only the language is compared, so en_US and en_GB both match.
        return locale.getLanguage().equals(Locale.ENGLISH.getLanguage());
    }

    public static int fromOrdinal(int ordinal) {
        // Ordinals 0 to 5 map to 1 to 6. Anything else gives 1.
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if (value - 1 == ordinal) {
                return value;
            }
        }
        return 1;
    }

    public static int requireNonNegative(int value, String name) {
        // Zero is allowed.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }

        return value;
    }

    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }

        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static final long msToNanos(long millis) {
        // For example, 1000 ms gives 1_000_000_000. Inputs above about 9.2e12 ms wrap around the
        // long range.
        return millis * 1000000;
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 rounds positive values. For example, 10 dp at density 2.75 gives 27.5 + 0.5,
        // so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Low bit set marks a value stored in milliseconds.
    public static final long encodeNanos(long value) {
        // For example, 5 ms encodes as 11.
        Duration.Companion companion = Duration.COMPANION;
        int precision = DurationConstants.precision;
        return (value << 1) + 1L;
    }

    public static final long encodeRaw(long value) {
        Duration.Companion companion = Duration.COMPANION;
        int precision = DurationConstants.precision;
        // Low bit 0 marks nanoseconds. For example, 5 ns encodes as 10.
        return value << 1;
    }

    public static void playPopEffect(ViewGroup group, Bitmap bitmap, int x, int y, View anchor) {
        float scale = density();
        ParticleEffect effect = new ParticleEffect(group, 1, bitmap, 500L);
        effect.setRotationSpeed(150.0F);
        effect.setScaleRange(scale, scale);
        effect.addModifier(new AlphaModifier(250L, 500L));
        effect.addModifier(new ScaleModifier(0.9F, 1.2F, 0L, 500L));
        if (anchor == null) {
            effect.emitAt(x, y, 1);
        } else {
            effect.emitFrom(anchor, 1);
        }
    }

    public static void playFloatUpEffect(ViewGroup group, Bitmap bitmap, int x, int y, View anchor) {
        float scale = density();
        ParticleEffect effect = new ParticleEffect(group, 1, bitmap, 800L);
        effect.setSpeedRange(0.3F, 0.4F, 265, 275);
        effect.setRotationSpeed(200.0F);
        effect.setScaleRange(scale, scale);
        effect.setAcceleration(0.001F);
        effect.addModifier(new ScaleModifier(0.9F, 1.2F, 150L, 300L));
        effect.addModifier(new ScaleModifier(1.2F, 0.5F, 300L, 800L));
        effect.addModifier(new AlphaModifier(400L, 800L));
        if (anchor == null) {
            effect.emitAt(x, y, 1);
        } else {
            effect.emitFrom(anchor, 1);
        }
    }

    public static void playDriftUpEffect(ViewGroup group, Bitmap bitmap, int x, int y, View anchor) {
        float scale = density();
        ParticleEffect effect = new ParticleEffect(group, 1, bitmap, 500L);
        effect.setSpeedRange(0.16F, 0.18F, 260, 280);
        effect.setScaleRange(scale, scale);
        effect.setAcceleration(0.0001F);
        effect.addModifier(new AlphaModifier(250L, 500L, new AccelerateInterpolator()));
        if (anchor == null) {
            effect.emitAt(x, y, 1);
        } else {
            effect.emitFrom(anchor, 1);
        }
    }

    // Inserts the code point after the second character, skipping variation selectors (U+FE0F).
    public static String insertCodePoint(String text, int codePoint) {
        // Text shorter than two chars gets no insertion. Positions count every char, including
        // skipped selectors and both halves of a surrogate pair. For example, "ABC" with X gives
        // "ABXC".
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        int position = 0;
        for (char c : chars) {
            if ("FE0F".equalsIgnoreCase(Integer.toHexString(c))) {
                if (position == 1) {
                    builder.appendCodePoint(codePoint);
                }
            } else {
                builder.appendCodePoint(c);
                if (position == 1) {
                    builder.appendCodePoint(codePoint);
                }
            }

            position++;
        }

        return builder.toString();
    }

    public static DataSpec createRtpDataSpec(int port) {
        return new DataSpec(Uri.parse(Util.formatInvariant("%s:%d", "rtp://0.0.0.0", Integer.valueOf(port))));
    }

    public static long widenUnsigned(int value) {
        return value & 0xffffffffL | 0xffffffff00000000L;
    }

    public static int lowBits(long value) {
        // Keeps the low 32 bits. For example, 0x1_0000_0005 gives 5.
        return (int) (value & 0xffffffffL);
    }

    public static float density() {
        // Half the display density, computed once while the cache is 0. For example, density 3.0
        // gives 1.5.
        if (ActionHelper.floatsEqual(cachedDensity, 0f)) {
            cachedDensity = AppContextHolder.getInstance().getContext().getResources().getDisplayMetrics().density / 2f;
        }

        return cachedDensity;
    }

    // Returns the index after the word that starts at start; letters, '-' and '\'' belong to a word.
    public static int skipWord(String text, int end, int start) {
        // The char at start itself is never tested. The result is end when the word runs to end.
        int index;
        int codePoint;
        for (index = start + 1; index < end; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (codePoint != '-' && codePoint != '\'' && !Character.isLetter(codePoint)) {
                break;
            }
        }

        return index;
    }

    /**
     * A non-zero result code becomes ErrorCodeException. Code 0 returns the data, which may be
     * null.
     */
    @Override
    public Object apply(Object value) {
        Result result = (Result) value;
        if (result.getCode() != 0) {
            throw new ErrorCodeException(result.getCode(), result.getMessage());
        }

        return result.getData();
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }
}

/*
 * Static helpers for launching coroutines and routing their failures, reading and writing text
 * files, turning a crash into a short numeric code, packing small lookup tables, parsing hex code
 * point specs and converting numbers between units and bit layouts. In errorCode a stack frame is
 * picked, passed to shortenTrace to drop memory addresses and line numbers, and the result is
 * hashed with CRC32 so repeated crashes give the same code. newArray picks the narrowest array
 * type for a table, and tableGet and tableSet check that runtime type so callers can treat any of
 * the three as an int table. getCodeSpec feeds parseMultiCodes, and handleCoroutineException
 * relies on addSuppressed. The class also serves as a Gson ObjectConstructor that yields a fresh
 * ConcurrentSkipListMap.
 */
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

import androidx.camera.camera2.internal.compat.TextAndHttpHelpers;
import androidx.core.util.Pair;

import com.google.gson.internal.ObjectConstructor;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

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

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.common.base.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;
import kotlin.ranges.LongRange;
import kotlin.internal.PlatformImplementationsKt;

public class CoroutineLauncher implements ObjectConstructor {
    public static float cachedDensity;
    public static String layoutMode;
    /**
     * Shared instance; construct keeps no state, so this one object can serve every construction
     * request.
     */
    public static final CoroutineLauncher INSTANCE = new CoroutineLauncher();

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int flags) {
        // Bit 0 of flags replaces the given context with the empty one. Bit 1 selects the default
        // start.
        if ((flags & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart start;
        if ((flags & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        } else {
            start = null;
        }
        // no start mode was given
        if (start == null) {
            throw null;
        }
        // For example, flags 3 runs the block in the scope's own context merged with the empty
        // one, starting at once.
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Decodes the whole file with the given charset, reading 8192 characters at a time until read
     * returns -1; an empty file yields "".
     */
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
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(reader, e);
            }
        }

        CloseableKt.closeFinally(reader, null);
        return text;
    }

    /**
     * Always encodes as UTF-8; FileOutputStream truncates an existing file, so the file ends up
     * holding exactly these bytes.
     */
    public static void writeText(File file, String text) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(bytes);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(stream, e);
            }
        }

        CloseableKt.closeFinally(stream, null);
    }

    public static Deferred async(CoroutineScope scope, Function2 block) {
        // Starts at once, in the scope's context merged with the empty one.
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static Object newArray(int size) {
        // The size must be a power of two from 2 to 2^30; for example 300 fails the highestOneBit
        // check (256 != 300) and throws.
        if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
            throw new IllegalArgumentException(TextAndHttpHelpers.withNumber(52, "must be power of 2 between 2^1 and 2^30: ", size));
        }

        // A byte slot holds 0 to 255 once read back unsigned by tableGet, so 256 entries fit; 512
        // gives a short[512], and 131072 gives an int[].
        if (size <= 256) {
            return new byte[size];
        }

        if (size <= 65536) {
            return new short[size];
        }

        return new int[size];
    }

    public static String getCodeSpec(String spec) {
        try {
            // The -1 limit keeps a trailing empty part, so "a|" splits into "a" and "", and the
            // empty second part falls back to "a"; "a|b" gives "b", and a spec without '|' is
            // returned whole.
            String[] parts = spec.split("\\|", -1);
            if (parts.length <= 1) {
                return spec;
            }
            return TextUtils.isEmpty(parts[1]) ? parts[0] : parts[1];
        } catch (Exception e) {
            Log.e("CodesArrayParser",
                    android.support.v4.media.Shortcuts.builderWith("getCodeSpec Exception:").append(e.toString()).toString());
            return spec;
        }
    }

    /**
     * Returns "1001" for a null throwable, "1002" when no frames are found, "0" if anything here
     * throws, and otherwise the CRC32 of frame plus exception name as an unsigned decimal.
     */
    public static String errorCode(Throwable throwable) {
        try {
            String exceptionName = null;
            StackTraceElement[] elements = null;
            // take the trace of the innermost cause
            for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
                elements = cause.getStackTrace();
            }

            if (throwable == null && elements == null) {
                return "1001";
            }

            // If the innermost cause has an empty trace, the outer throwable's own trace is used
            // instead.
            if (elements == null || elements.length == 0) {
                elements = throwable == null ? null : throwable.getStackTrace();
            }

            if (elements != null && elements.length != 0) {
                if (throwable != null && !TextUtils.isEmpty(throwable.toString())) {
                    // The text before the first colon of toString is the class name, e.g.
                    // "java.lang.IllegalStateException: boom" gives
                    // "java.lang.IllegalStateException"; with no message there is no colon and
                    // only the frame is hashed.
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
                    // Frames from Parcel and AsyncTaskEx are skipped; the first frame from either
                    // listed package prefix wins at once, otherwise the first frame that survived
                    // the filter is used.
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

    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        try {
            // A handler in the context takes the exception; with none, it goes to the global
            // uncaught handling below.
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            // If the handler itself threw, the new error is wrapped and the original is attached
            // as suppressed so neither is lost; a handler rethrowing the same object is passed on
            // unwrapped.
            if (exception != handlerError) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                addSuppressed(wrapped, exception);
                exception = wrapped;
            }

            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }

        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * Returns null for a single code, e.g. "1F600"; "1F1FA,1F1F8" gives two code points joined
     * into one string, each part parsed as hex.
     */
    public static String parseMultiCodes(String spec) {
        String codeSpec = getCodeSpec(spec);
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

    /**
     * Turns a coroutine's exceptional final state into a Result failure carrying its cause; any
     * other state is returned unchanged.
     */
    public static final Object recoverFailure(Object state) {
        return state instanceof CompletedExceptionally ? ResultKt.createFailure(((CompletedExceptionally) state).cause) : state;
    }

    /**
     * Normalizes a frame so the same site hashes alike across runs, e.g.
     * "com.x.Foo.bar(Foo.java:42)" becomes "com.x.Foo.bar(Foo.java".
     */
    public static String shortenTrace(String trace) {
        int open = trace.indexOf("{");
        int close = trace.indexOf("}");
        if (open != -1) {
            if (close != -1) {
                ++close;
                if (close > trace.length()) {
                    close = trace.length();
                }

                // replace swaps every occurrence of the braced text, including the braces, for the
                // marker.
                trace = trace.replace(trace.substring(open, close), " -ADDR- ").trim();
            }
        }

        int at = trace.indexOf("@");
        if (at != -1) {
            // The '@' and up to eight following characters, a hex hash code, become the marker;
            // end is clamped when the string is shorter.
            int end = at + 9;
            if (end > trace.length()) {
                end = trace.length();
            }

            trace = trace.replace(trace.substring(at, end), " -ADDR- ").trim();
        }

        if (trace.indexOf("(") != -1) {
            // Only frames with a '(' lose the text from the last colon, which drops the line
            // number.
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
        // The writer is flushed before reading so all printed text is in the StringWriter.
        printWriter.flush();
        return writer.toString();
    }

    public static int tableGet(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking reads the narrow slots as unsigned, so byte 0xFF gives 255, not -1.
            return ((byte[]) table)[index] & 0xff;
        }

        if (table instanceof short[]) {
            return ((short[]) table)[index] & 0xffff;
        }

        return ((int[]) table)[index];
    }

    /**
     * Values are truncated to the table's width: setting 300 in a byte table stores 44.
     */
    public static void tableSet(Object table, int index, int value) {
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

    /**
     * Compares only the language, so en_US and en_GB both count as English.
     */
    public static boolean isEnglish(Locale locale) {
        return locale.getLanguage().equals(Locale.ENGLISH.getLanguage());
    }

    /**
     * Maps ordinals 0 to 5 onto 1 to 6, e.g. 3 gives 4; any other ordinal falls back to 1.
     */
    public static int fromOrdinal(int ordinal) {
        int[] values = {1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int value = values[i];
            if (value - 1 == ordinal) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Zero passes; the value is returned so the check can wrap an argument inline.
     */
    public static int requireNonNegative(int value, String name) {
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

    /**
     * Long arithmetic wraps silently for inputs beyond about 9.22e12 milliseconds.
     */
    public static final long msToNanos(long millis) {
        return millis * 1000000;
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        if (throwable != exception) {
            // Throwable rejects suppressing itself, so identical objects are skipped.
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to nearest: 10dp at density 2.75 is
        // 27.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // Low bit set marks a value stored in milliseconds.
    public static final long encodeNanos(long value) {
        Duration.Companion companion = Duration.Companion;
        // Shifting left frees the low bit for the tag, e.g. 5 becomes 11, while encodeRaw turns 5
        // into 10; the top bit of the input is lost either way.
        return (value << 1) + 1L;
    }

    public static final long encodeRaw(long value) {
        Duration.Companion companion = Duration.Companion;
        return value << 1;
    }

    // Inserts the code point after the second character, skipping variation selectors (U+FE0F).
    public static String insertCodePoint(String text, int codePoint) {
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        int position = 0;
        // position counts UTF-16 units, including selectors, so when the second unit is U+FE0F the
        // code point takes its place; every U+FE0F is dropped, and "AB" with X gives "ABX".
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
        // Reads the int as unsigned: -1 becomes 4294967295.
        return value & 0xffffffffL;
    }

    public static int lowBits(long value) {
        // Keeps the low 32 bits, e.g. 0x100000005L gives 5.
        return (int) (value & 0xffffffffL);
    }

    // Returns the index after the word that starts at start; letters, '-' and '\'' belong to a word.
    public static int skipWord(String text, int end, int start) {
        int index;
        int codePoint;
        // The character at start is not checked, and the loop steps by whole code points; in
        // "don't stop" with start 0 and end 10 it stops at the space, returning 5, or end if no
        // separator comes first.
        for (index = start + 1; index < end; index += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(index);
            if (codePoint != '-' && codePoint != '\'' && !Character.isLetter(codePoint)) {
                break;
            }
        }

        return index;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap<>();
    }
}

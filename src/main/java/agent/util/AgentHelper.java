/*
 * Static helper state and utilities for an event-reporting agent, plus a few graphics and hashing
 * helpers. Per-category counters and ids (ad, meta, word, error, operate, coredata) live in static
 * fields. recordEvent increments a category's counter and rolls the category id over when a limit
 * is crossed, getOrCreateId hands that id out, and isNetworkUsable uses each category's config to
 * decide whether any network or only Wi‑Fi may be used. writeWrapHeader and writeHeaderFlags write
 * length-prefixed header fields into a byte stream, with getTypeCode mapping categories to codes.
 * appContext, which the device id, key and daily-total getters read, is assigned in init. The
 * remaining methods are independent helpers for MD5 hex strings, OpenGL shaders and textures, and
 * byte or string handling.
 */
package agent.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextUtils;
import android.util.Log;

import com.ikeyboard.theme.simple.chat.R;

import valtara.util.ActionHelper;
import agentcore.AgentStore;
import agentcore.DebugFlags;
import agentcore.WrapInfo;
import agentconfig.AdStatsConfig;
import agentconfig.CoreDataConfig;
import agentconfig.ErrorConfig;
import agentconfig.MetaConfig;
import agentconfig.OperateConfig;
import agentconfig.WordConfig;

import app.util2.DeviceIdHolder;
import app.util2.SharedPreferencesUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import util.StreamUtil;

import kotlin.jvm.internal.Intrinsics;

public final class AgentHelper extends Object {
    /**
     * Set by init only after setup finishes; init checks it under its lock, so setup runs once.
     */
    public static volatile boolean initialized;
    /**
     * Assigned in init only while still null; the device id, device key and daily-total getters
     * read it.
     */
    public static Context appContext;
    public static String countryCode;
    public static String deviceId;
    public static String appKey;
    public static String userAgent;
    public static String serverKey;
    public static String firstDeviceKey;
    public static String secondDeviceKey;
    public static String channel = "GOOGLE_PLAY";
    /**
     * Per-category event counters kept by recordEvent and setCountByType; each goes back to 0 when
     * its category rolls over to a new id.
     */
    public static int adCount;
    public static int coredataCount;
    public static int errorCount;
    public static int metaCount;
    public static int operateCount;
    public static int wordCount;
    public static boolean enabled;
    public static int wallpaperResId;
    /**
     * Current id per category; getOrCreateId creates or refreshes these, and recordEvent replaces
     * one with AgentStore.newId() when its counter passes the limit.
     */
    public static String adId;
    public static String coredataId;
    public static String errorId;
    public static String metaId;
    public static String operateId;
    public static String wordId;
    public static long lastTimestamp;
    public static boolean wifiActive;

    /**
     * Caches the result in wallpaperResId, where 0 means not yet resolved, so later calls return
     * the cached id without a lookup.
     */
    public static int getWallpaperResId(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        int resId = wallpaperResId;
        if (resId != 0) {
            return resId;
        }
        try {
            // Looks up a drawable named "wallpaper" in the fixed package; getIdentifier returns 0
            // when it is absent, which falls through to the bundled keyboard_background.
            resId = resources.getIdentifier("wallpaper", "drawable", "com.ikeyboard.theme.simple.chat");
            if (resId == 0) {
                resId = R.drawable.keyboard_background;
            }
        } catch (Exception e) {
            resId = R.drawable.keyboard_background;
        }
        wallpaperResId = resId;
        return wallpaperResId;
    }

    /**
     * Reads the stored bytes for indexStr under the category's type code and returns them as a new
     * array; returns null both when the store has nothing and on IOException.
     */
    public static byte[] writeWrappedBytes(String category, String indexStr, WrapInfo wrapInfo) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int typeCode = getTypeCode(category);
            byte[] data = AgentStore.readBytes(indexStr, typeCode);
            if (data == null) {
                return null;
            }
            // wrapInfo.typeCode is set only when data exists, so on a null return the caller's
            // WrapInfo keeps its previous code.
            wrapInfo.typeCode = typeCode;
            bos.write(data);
            return bos.toByteArray();
        } catch (IOException e) {
            if (AgentStore.isDebugEnabled()) {
                AgentStore.log("IO", "wrap write to byte error");
            }
            return null;
        }
    }

    /**
     * Returns whether the category may send over the current network. A config "net" value of 0
     * means any available active network will do; any other value means Wi‑Fi only. Example: an
     * "ad" config with net 1 on a mobile connection returns the wifi result, false.
     */
    public static boolean isNetworkUsable(Context context, String category) {
        int netLevel = 0;
        boolean available = false;
        try {
            // Without the INTERNET permission, available stays false, so a category with net 0
            // reports no network.
            if (AgentStore.hasPermission(context, "android.permission.INTERNET")) {
                NetworkInfo ni = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                if (ni != null) {
                    available = ni.isAvailable();
                }
            } else if (Log.isLoggable("AgentService", 2)) {
                Log.e("AgentService", "The permission 'android.permission.INTERNET' is not granted");
            }
        } catch (Exception e) {
            Log.e("AgentService", "Error occurred in isNetworkAvailable()!", e);
        }

        boolean wifi = false;
        Context appContext = context.getApplicationContext();
        try {
            if (AgentStore.hasPermission(appContext, "android.permission.ACCESS_WIFI_STATE")) {
                NetworkInfo ni = ((ConnectivityManager) appContext.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                // Counts as Wi‑Fi only when the active network is connected and has type 1; being
                // merely available is not enough here.
                if (ni != null && ni.isConnected() && ni.getType() == 1) {
                    wifi = true;
                }
            } else if (Log.isLoggable("AgentService", 2)) {
                Log.e("AgentService", "The permission `android.permission.ACCESS_WIFI_STATE` is not granted");
            }
        } catch (Exception e) {
            if (Log.isLoggable("AgentService", 2)) {
                Log.e("AgentService", "Error occurred in isWiFiActive()", e);
            }
        }

        if (category.equals("ad")) {
            AdStatsConfig config = AdStatsConfig.instance;
            Objects.requireNonNull(config);
            try {
                JSONObject json = config.config;
                if (json != null) {
                    // getInt throws JSONException when "net" is missing or not numeric; the catch
                    // leaves netLevel at 0 for this category.
                    netLevel = json.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (category.equals("error")) {
            ErrorConfig config = ErrorConfig.instance;
            Objects.requireNonNull(config);
            try {
                if (config.config != null) {
                    netLevel = ErrorConfig.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (category.equals("meta")) {
            MetaConfig config = MetaConfig.instance;
            Objects.requireNonNull(config);
            try {
                if (config.config != null) {
                    netLevel = MetaConfig.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (category.equals("operate")) {
            OperateConfig config = OperateConfig.instance;
            Objects.requireNonNull(config);
            try {
                if (config.config != null) {
                    netLevel = OperateConfig.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // For operate, and for word below, a config read error sets netLevel to 1, so
                // these categories fall back to Wi‑Fi only.
                netLevel = 1;
            }
        } else if (category.equals("operate_realtime")) {
            // netLevel stays 0
        } else if (category.equals("word")) {
            WordConfig config = WordConfig.instance;
            Objects.requireNonNull(config);
            try {
                if (config.config != null) {
                    netLevel = WordConfig.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                netLevel = 1;
            }
        } else if (category.equals("coredata")) {
            CoreDataConfig config = CoreDataConfig.instance;
            try {
                JSONObject json = config.config;
                if (json != null) {
                    netLevel = json.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Unmatched categories and operate_realtime keep netLevel 0, so for them an available
        // network is enough.
        return netLevel == 0 ? available : wifi;
    }

    /**
     * Increments the category's counter and stores it, unless the new count passes the category
     * limit or payloadSize exceeds 51200 bytes (50 KiB). In that case the category gets a fresh id
     * and its counter restarts at 0. Example: adCount 1000 with limit 1000 gives 1001, so adId is
     * replaced and adCount is set to 0.
     */
    public static void recordEvent(String category, long payloadSize) {
        int count;
        if (category.equals("operate")) {
            count = operateCount;
        } else if (category.equals("meta")) {
            count = metaCount;
        } else if (category.equals("ad")) {
            count = adCount;
        } else if (category.equals("error")) {
            count = errorCount;
        } else if (category.equals("word")) {
            count = wordCount;
        } else if (category.equals("coredata")) {
            count = coredataCount;
        } else {
            // Unknown categories start at -1, so the increment yields 0; that passes the checks,
            // and setCountByType then ignores the category.
            count = -1;
        }

        count++;
        int before = count;

        int maxEvents;
        if (category.equals("word")) {
            // word and operate take their limit from config; all other categories use 1000 in both
            // debug and release builds.
            maxEvents = WordConfig.instance.maxEvents;
        } else if (category.equals("operate")) {
            maxEvents = OperateConfig.instance.maxEvents;
        } else {
            maxEvents = DebugFlags.debug ? 1000 : 1000;
        }

        if (before <= maxEvents && payloadSize <= 51200L) {
            setCountByType(category, before);
        } else {
            before = 0;
            String newId = AgentStore.newId();
            if (category.equals("operate")) {
                operateId = newId;
            } else if (category.equals("meta")) {
                metaId = newId;
            } else if (category.equals("ad")) {
                adId = newId;
            } else if (category.equals("error")) {
                errorId = newId;
            } else if (category.equals("word")) {
                wordId = newId;
            } else if (category.equals("coredata")) {
                coredataId = newId;
            }
            setCountByType(category, before);
        }
    }

    /**
     * Throws when offset or length is negative (their OR is negative if either sign bit is set),
     * when offset is past total, or when fewer than length bytes remain after offset. Comparing
     * total - offset, rather than computing offset + length, keeps large values from overflowing.
     * Example: total 10, offset 4, length 7 leaves 6 < 7 and throws.
     */
    public static void checkOffsetAndCount(long total, long offset, long length) {
        if ((offset | length) < 0 || offset > total || total - offset < length) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + total + " offset=" + offset + " byteCount=" + length);
        }
    }

    // Replaces ids older than two days with the current time
    public static String refreshIfStale(String id) {
        // Expects id to be a decimal millisecond timestamp; a non-numeric id makes Long.parseLong
        // throw NumberFormatException to the caller. 172800000 ms is 48 hours. Example: an id from
        // three days ago gives about 259200000 and is replaced by the current time as a string.
        long elapsed = System.currentTimeMillis() - Long.parseLong(id);
        boolean isDebug = DebugFlags.debug;
        if (elapsed > 172800000L) {
            return new StringBuilder().append(System.currentTimeMillis()).toString();
        }
        return id;
    }

    /**
     * Caches the id in the static deviceId. On first use it takes the id held in DeviceIdHolder or
     * in preferences, or creates one; the class lock makes concurrent first calls agree on a
     * single stored id.
     */
    public static String getDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            Context context = appContext;
            String tag = DeviceIdHolder.tag;
            String id;
            synchronized (DeviceIdHolder.class) {
                if (TextUtils.isEmpty(DeviceIdHolder.deviceId)) {
                    DeviceIdHolder.deviceId = SharedPreferencesUtils.getString(context, "pref_device_id", null);
                }
                if (TextUtils.isEmpty(DeviceIdHolder.deviceId)) {
                    // A UUID with its dashes removed gives 32 hex chars; it is persisted under
                    // pref_device_id so the same id survives restarts.
                    DeviceIdHolder.deviceId = UUID.randomUUID().toString().replace("-", "");
                    SharedPreferencesUtils.setString(context, "pref_device_id", DeviceIdHolder.deviceId);
                }
                id = DeviceIdHolder.deviceId;
            }
            deviceId = id;
        }
        return deviceId;
    }

    // Hashes only the first and last 1024 bytes of larger files
    public static String getQuickFileMd5(File file) {
        // Files under 4096 bytes get a full MD5. At 4096 bytes or more the 1024-byte head and tail
        // cannot overlap, but files that differ only in the middle produce the same hash.
        if (file.length() < 4096) {
            return getFileMd5(file);
        }
        String result = "";
        int split = 1024 * 2;

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            byte[] buffer = new byte[split];
            raf.seek(0L);
            // The buffer holds the first 1024 bytes at 0..1023 and the last 1024 at 1024..2047,
            // and both are digested as one 2048-byte block.
            raf.read(buffer, 0, 1024);
            raf.seek(raf.length() - 1024L);
            raf.read(buffer, 1024, 1024);
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                result = bytesToHex(md.digest(buffer));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(raf);
        }
        return result;
    }

    /**
     * Writes exactly two bytes: 1 or 0 for wrapInfo.flag, then typeCode cast to a byte. Returns
     * false instead of throwing on a write error.
     */
    public static boolean writeHeaderFlags(ByteArrayOutputStream bos, WrapInfo wrapInfo) {
        try {
            bos.write(new byte[] {
                    (byte) (wrapInfo.flag ? 1 : 0),
                    (byte) wrapInfo.typeCode
            });
            return true;
        } catch (Exception e) {
            if (AgentStore.isDebugEnabled()) {
                e.printStackTrace();
                AgentStore.log("preSendWrap", "io error");
            }
            return false;
        }
    }

    /**
     * Each header field is a 2-byte big-endian length (ByteBuffer's default order) followed by its
     * UTF-8 bytes. The fields come in this order: version, appKey or "", an empty country field,
     * device id, and for type code 1 (meta, word) AgentStore.extraHeader.
     */
    public static boolean writeWrapHeader(ByteArrayOutputStream bos, String category) {
        String message;
        try {
            byte[] versionBytes = "7.3.0.0".getBytes("UTF8");
            String appIdStr = appKey != null ? appKey : "";
            byte[] appIdBytes = appIdStr.getBytes("UTF8");
            byte[] countryBytes = "".getBytes("UTF8");
            String deviceIdStr = getDeviceId();
            if (deviceIdStr == null) {
                deviceIdStr = "";
            }
            byte[] deviceIdBytes = deviceIdStr.getBytes("UTF8");

            // The four length shorts add 8 bytes. Example: a 7-byte version, 3-byte appKey, empty
            // country and 32-char device id give 7+8+3+0+32 = 50 bytes, plus 2 + extraHeader
            // length for meta or word.
            int totalLength = versionBytes.length + 2 + 2 + appIdBytes.length + 2 + countryBytes.length + 2 + deviceIdBytes.length;
            if (getTypeCode(category) == 1) {
                totalLength += 2 + AgentStore.extraHeader.length;
            }

            byte[] buffer = new byte[totalLength];
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
            byteBuffer.putShort((short) versionBytes.length);
            byteBuffer.put(versionBytes);
            byteBuffer.putShort((short) appIdBytes.length);
            byteBuffer.put(appIdBytes);
            byteBuffer.putShort((short) countryBytes.length);
            byteBuffer.put(countryBytes);
            byteBuffer.putShort((short) deviceIdBytes.length);
            byteBuffer.put(deviceIdBytes);
            if (getTypeCode(category) == 1) {
                byteBuffer.putShort((short) AgentStore.extraHeader.length);
                byteBuffer.put(AgentStore.extraHeader);
            }
            // The whole header is built in a buffer and written in one call, so an encoding error
            // happens before anything reaches bos.
            bos.write(buffer);
            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            message = "error";
        } catch (IOException e) {
            e.printStackTrace();
            message = "io error";
        }
        // Both failure paths log under preSaveWrap with their own message and return false.
        AgentStore.log("preSaveWrap", message);
        return false;
    }

    /**
     * ad maps to 2, meta and word to 1, and all others to 0; a null category throws
     * NullPointerException before the switch.
     */
    public static int getTypeCode(String category) {
        Objects.requireNonNull(category);
        switch (category) {
            case "ad":
                return 2;
            case "meta":
            case "word":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Unknown categories are ignored, so no counter changes.
     */
    public static void setCountByType(String category, int count) {
        if (category.equals("operate")) {
            operateCount = count;
        } else if (category.equals("meta")) {
            metaCount = count;
        } else if (category.equals("ad")) {
            adCount = count;
        } else if (category.equals("error")) {
            errorCount = count;
        } else if (category.equals("word")) {
            wordCount = count;
        } else if (category.equals("coredata")) {
            coredataCount = count;
        }
    }

    public AgentHelper() {
    }

    public AgentHelper(int i) {
    }

    /**
     * Masking with 0xF after the shift keeps negative bytes in the index range 0..15; example:
     * byte -1 picks index 15 twice from ActionHelper.hexDigits.
     */
    public static String byteToHexDigits(byte value) {
        char[] buffer = new char[2];
        buffer[0] = ActionHelper.hexDigits[(value >> 4) & 0xF];
        buffer[1] = ActionHelper.hexDigits[value & 0xF];
        return String.valueOf(buffer);
    }

    /**
     * Multiplies, rotates left by 15 bits and multiplies again, with int overflow wrapping, so
     * small input changes spread across all bits.
     */
    public static int mixHash(int value) {
        int mixed = value * -862048943;
        mixed = Integer.rotateLeft(mixed, 15);
        return mixed * 461845907;
    }

    /**
     * Compares length bytes starting at each offset; a length of 0 returns true, and indices past
     * either array throw ArrayIndexOutOfBoundsException.
     */
    public static boolean rangeEquals(byte[] array, int offset, byte[] other, int otherOffset, int length) {
        Intrinsics.checkNotNullParameter(array, "a");
        Intrinsics.checkNotNullParameter(other, "b");
        for (int i = 0; i < length; i++) {
            if (array[i + offset] != other[i + otherOffset]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns 0 if either shader fails to compile or the program fails to link. On success both
     * shaders are flagged for deletion after linking; a linked program keeps working without them.
     * Needs a current GL context on the calling thread.
     */
    public static int createGlProgram(String vertexShaderSource, String fragmentShaderSource) {
        int vertexShader = compileShader(vertexShaderSource, 35633);
        int fragmentShader = compileShader(fragmentShaderSource, 35632);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }

        int program = GLES20.glCreateProgram();
        if (program != 0) {
            GLES20.glAttachShader(program, vertexShader);
            GLES20.glAttachShader(program, fragmentShader);
            GLES20.glLinkProgram(program);
            int[] status = new int[1];
            GLES20.glGetProgramiv(program, 35714, status, 0);
            // A link status of 0 means failure, and this returns 0 without deleting anything.
            if (status[0] <= 0) {
                return 0;
            }
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
        }
        return program;
    }

    /**
     * Returns the shader handle, or 0 when creation fails or the compile status is 0.
     */
    public static int compileShader(String source, int type) {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            return 0;
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        return status[0] == 0 ? 0 : shader;
    }

    /**
     * Captures the full trace text, including causes, exactly as printStackTrace writes it.
     */
    public static String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }

    /**
     * Lazily caches the first entry of AgentStore.getDeviceKeys(appContext); an empty value is
     * fetched again on the next call.
     */
    public static String getFirstDeviceKey() {
        if (TextUtils.isEmpty(firstDeviceKey)) {
            firstDeviceKey = AgentStore.getDeviceKeys(appContext)[0];
        }
        return firstDeviceKey;
    }

    public static String getSecondDeviceKey() {
        if (TextUtils.isEmpty(secondDeviceKey)) {
            secondDeviceKey = AgentStore.getDeviceKeys(appContext)[1];
        }
        return secondDeviceKey;
    }

    /**
     * Returns the category's id. When it is unset, one is created with AgentStore.newId();
     * otherwise it passes through refreshIfStale and the result is stored back, so an id older
     * than 48 hours is replaced in place. Unknown categories return null.
     */
    public static String getOrCreateId(String category) {
        String id = null;
        Objects.requireNonNull(category);
        switch (category) {
            case "operate":
                if (operateId != null) {
                    id = operateId = refreshIfStale(operateId);
                } else {
                    id = AgentStore.newId();
                    operateId = id;
                }
                return id;
            case "coredata":
                if (coredataId != null) {
                    id = coredataId = refreshIfStale(coredataId);
                } else {
                    id = AgentStore.newId();
                    coredataId = id;
                }
                return id;
            case "ad":
                if (adId != null) {
                    id = adId = refreshIfStale(adId);
                } else {
                    id = AgentStore.newId();
                    adId = id;
                }
                return id;
            case "meta":
                if (metaId != null) {
                    id = metaId = refreshIfStale(metaId);
                } else {
                    id = AgentStore.newId();
                    metaId = id;
                }
                return id;
            case "word":
                if (wordId != null) {
                    id = wordId = refreshIfStale(wordId);
                } else {
                    id = AgentStore.newId();
                    wordId = id;
                }
                return id;
            case "error":
                if (errorId != null) {
                    id = errorId = refreshIfStale(errorId);
                } else {
                    id = AgentStore.newId();
                    errorId = id;
                }
                return id;
            default:
                return id;
        }
    }

    /**
     * The daily totals are read through AgentStore with appContext, so they depend on init having
     * set it.
     */
    public static int getDayEventTotal() {
        return AgentStore.getInt(appContext, "DAY_EVENT_DATA_TOTAL");
    }

    public static int getDayWordTotal() {
        return AgentStore.getInt(appContext, "DAY_WORD_DATA_TOTAL");
    }

    /**
     * Streams the file in 1024-byte chunks and returns 32 lowercase hex chars, or "" if the file
     * cannot be read.
     */
    public static String getFileMd5(File file) {
        String result = "";
        FileInputStream inputStream = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            inputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                md.update(buffer, 0, bytesRead);
            }
            result = bytesToHex(md.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            StreamUtil.closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * Keys are looked up with the first device key. The first result is cached in serverKey, but
     * every call fetches again.
     */
    public static String fetchServerKey() {
        String[] keys = AgentStore.getServerKeys(appContext, getFirstDeviceKey());
        serverKey = keys[0];
        return serverKey;
    }

    /**
     * Uses the given context for the lookup, but the first device key still comes from appContext.
     */
    public static String getSecondaryKeyFor(Context context) {
        return AgentStore.getServerKeys(context, getFirstDeviceKey())[1];
    }

    /**
     * Null or empty input gives "" rather than a hash. getBytes() uses the platform default
     * charset, so non-ASCII text is hashed in that encoding.
     */
    public static String md5(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            return bytesToHex(md.digest());
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Of three slots 0..2, tries current+1 and then current+2 (mod 3), and returns the first
     * allowed one: slot 0 always, slot 1 if bit value 1 of allowedMask is set, slot 2 if bit value
     * 2 is set. Example: current 0 with mask 2 skips slot 1 and returns 2; current 0 with mask 0
     * finds none and returns 0.
     */
    public static int nextSlot(int current, int allowedMask) {
        int total = 3;
        for (int i = 1; i <= 2; i++) {
            int nextIdx = (current + i) % total;
            boolean allowed = true;
            if ((nextIdx != 1 || (allowedMask & 1) == 0)
                    && (nextIdx != 2 || (allowedMask & 2) == 0)
                    && nextIdx != 0) {
                allowed = false;
            }
            if (allowed) {
                return nextIdx;
            }
        }
        return current;
    }

    /**
     * initialized is set last, so if AgentStore.init or loading throws, a later call runs setup
     * again. appContext keeps the first context it was given.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        if (appContext == null) {
            appContext = context;
        }
        AgentStore.init();
        // Loads MetaDataStore's cached keys and first-run flag from storage.
        MetaDataStore.loadFromDisk(context);
        initialized = true;
    }

    /**
     * Returns the new texture name, or 0 if none was generated, in which case nothing is bound or
     * uploaded. On success it sets four parameters and uploads the bitmap as level 0, and the
     * texture stays bound.
     */
    public static int loadTexture(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        int[] texture = new int[1];
        GLES20.glGenTextures(1, texture, 0);
        if (texture[0] != 0) {
            GLES20.glBindTexture(3553, texture[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0F);
            GLES20.glTexParameterf(3553, 10241, 9729.0F);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
        }
        return texture[0];
    }

    /**
     * Each byte becomes two lowercase hex chars, with values under 16 given a leading 0; for
     * example 0x0A gives "0a" and -1 gives "ff". Null or empty input gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int val = bytes[i] & 0xFF;
            if (val < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(val));
        }
        return sb.toString();
    }

    /**
     * first must be as long as second or one char longer, and chars alternate starting with first.
     * Example: "abc" and "de" give "adbec"; "ab" and "abc" throw.
     */
    public static String interleave(String first, String second) {
        int diff = first.length() - second.length();
        if (diff < 0 || diff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder pattern = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            pattern.append(first.charAt(i));
            if (second.length() > i) {
                pattern.append(second.charAt(i));
            }
        }
        return pattern.toString();
    }

    /**
     * Returns a new, empty TreeMap.
     */
    public Object b() {
        return new TreeMap();
    }
}

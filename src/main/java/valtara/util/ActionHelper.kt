/*
 * Holds process-wide emoji and egg state plus a set of static helpers for system properties,
 * preferences, ad config parsing, reflection and small conversions, all reached through the
 * companion object. Three parallel arrays keyed by flagKeys hold per-key counts and booleans,
 * looked up by a linear scan over the key names. resetPreferences and markGifApiModeChanged write
 * the in-memory fields and their PrefHelper keys together so both stay matched. The
 * system-property helpers all go through getSystemProperty, and the ranged variants throw when a
 * present value is malformed or out of bounds.
 */
package valtara.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.util.Log
import android.view.View
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.ikeyboard.theme.simple.chat.R
import com.kk.valtara.config.AdConfig
import com.kk.valtara.config.AdId
import app.common.ErrorReporter
import core.PrefHelper
import launcher.ActivityLauncher
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ActionHelper {

    constructor()

    companion object {
        @JvmField
        var emojiInitialized = false
        @JvmField
        var gifApiModeChanged = false
        @JvmField
        var emojiEnabled = false
        @JvmField
        var eggEnabled = false
        @JvmField
        var eggShowCount = 0
        @JvmField
        var emojiFlagI = false
        @JvmField
        var logTag = "ValtaRa"
        @JvmField
        var logEnabled = false
        @JvmField
        var emojiFlagK = false
        @JvmField
        var emojiFlagL = false
        @JvmField
        var configLoaded = 0
        const val NONE = 0
        // Twenty-four drawable resource ids, so a valid index into this array runs from 0 to 23.
        @JvmField
        val eggDrawables = intArrayOf(
            R.drawable.emoji_egg_001,
            R.drawable.emoji_egg_002,
            R.drawable.emoji_egg_003,
            R.drawable.emoji_egg_004,
            R.drawable.emoji_egg_005,
            R.drawable.emoji_egg_006,
            R.drawable.emoji_egg_007,
            R.drawable.emoji_egg_008,
            R.drawable.emoji_egg_009,
            R.drawable.emoji_egg_010,
            R.drawable.emoji_egg_011,
            R.drawable.emoji_egg_012,
            R.drawable.emoji_egg_013,
            R.drawable.emoji_egg_014,
            R.drawable.emoji_egg_015,
            R.drawable.emoji_egg_016,
            R.drawable.emoji_egg_017,
            R.drawable.emoji_egg_018,
            R.drawable.emoji_egg_019,
            R.drawable.emoji_egg_020,
            R.drawable.emoji_egg_021,
            R.drawable.emoji_egg_022,
            R.drawable.emoji_egg_023,
            R.drawable.emoji_egg_024
        )
        // Parallel to flagKeys: index i holds the count for flagKeys[i], so all three flag arrays
        // must keep the same length and order.
        @JvmField
        var flagCounts = intArrayOf(1, 1, 1, 1, 1, 1)
        // Names used by the flag getters and setters; a key's position here selects its slot in
        // flagCounts and flagValues.
        @JvmField
        val flagKeys = arrayOf(
            "meta",
            "ad",
            "operate",
            "word",
            "error",
            "coredata"
        )
        // Parallel to flagKeys; every flag starts false until setFlag changes it.
        @JvmField
        var flagValues = booleanArrayOf(
            false, // meta
            false, // ad
            false, // operate
            false, // word
            false, // error
            false, // coredata
        )
        // Lowercase hexadecimal digits ordered so that a value from 0 to 15 indexes its own digit.
        @JvmField
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )

        @JvmStatic
        fun getSystemPropertyBoolean(str: String, z: Boolean): Boolean {
            val systemProperty: String? = getSystemProperty(str)
            // toBoolean yields true only for "true" in any letter case, so a present value such as
            // "yes" gives false rather than the default z.
            return if (systemProperty != null) systemProperty.toBoolean() else z
        }




        @JvmStatic
        fun createCoroutineScope(context: CoroutineContext): CoroutineScope {
            // Adds the element from ActivityLauncher.newJob() only when the context carries no
            // Job, so a Job the caller already supplied stays in the scope's context.
            val newContext = if (context[Job] == null) {
                context + ActivityLauncher.newJob()
            } else context
            return CoroutineScope(newContext)
        }

        /**
         * 判断float是否相等
         * @param float1 要比较的float
         * @param float2 要比较的float
         * @return 相等返回ture,否则返回false
         */
        @JvmStatic
        fun floatsEqual(float1: Float, float2: Float): Boolean {
            // Uses an absolute tolerance: 1.0f and 1.0005f compare equal, while 1.0f and 1.002f do
            // not; a NaN on either side always gives false.
            return abs(float1 - float2) < 0.001f
        }

        @JvmStatic
        fun isNullOrEmpty(sequence: CharSequence?): Boolean {
            return sequence == null || sequence.isEmpty()
        }

        @JvmStatic
        fun bytesToHex(bArr: ByteArray): String {
            val stringBuffer = StringBuffer()
            val length = bArr.size
            // Formatter treats a Byte as unsigned for %x, so byte -1 becomes "ff" and byte 10
            // becomes "0a", giving two characters per input byte.
            for (i in 0..<length) {
                stringBuffer.append(String.format("%02x", bArr[i]))
            }
            return stringBuffer.toString()
        }

        /**
         * ASCII 32-126 printable
         */
        @JvmStatic
        fun isPrintableAscii(string: String): Boolean {
            // Any char outside 0x20..0x7E, including tab or newline, fails the test; an empty
            // string returns true.
            for (char in string) if (char.code !in 0x20..0x7E) return false
            return true
        }

        @JvmStatic
        fun getFlagCount(key: String): Int {
            // While configLoaded is still NONE the first call returns 1 for any key without a
            // lookup and marks the config loaded; later calls read flagCounts.
            if (configLoaded == NONE) return 1.also { configLoaded = 1 }

            for (index in flagKeys.indices) {
                if (key == flagKeys[index]) return flagCounts[index]
            }

            // A key not in flagKeys gets a count of 1.
            return 1
        }

        @JvmStatic
        fun setFlagCount(key: String, value: Int) {
            if (configLoaded == NONE) configLoaded = 1

            for (index in flagKeys.indices) {
                // Unknown keys are ignored, since no index matches them.
                if (key == flagKeys[index]) flagCounts[index] = value
            }
        }

        @JvmStatic
        fun getFlag(key: String): Boolean {
            for (index in flagKeys.indices) {
                if (key == flagKeys[index]) return flagValues[index]
            }

            // Unlike getFlagCount's default of 1, an unknown key reads as true here.
            return true
        }

        @JvmStatic
        fun setFlag(key: String, value: Boolean) {
            for (index in flagKeys.indices) {
                if (key == flagKeys[index]) flagValues[index] = value
            }
        }

        @JvmStatic
        fun growCapacity(size: Int): Int {
            var ret = size
            return when {
                // Negative sizes pass through unchanged and sizes 0 to 2 grow by one, so 2 gives
                // 3.
                ret < 0 -> ret
                ret < 3 -> ret + 1
                // Divides by the 0.75 load factor and adds one, so 12 gives 17; sizes from 2^30 up
                // return Int.MAX_VALUE.
                ret < (1 shl 30) -> (ret / 0.75f + 1.0f).toInt()
                else -> Int.Companion.MAX_VALUE
            }
        }

        @JvmStatic
        fun parseDateTime(str: String?): Long {
            // The pattern is parsed in the device's default time zone, so the same string can
            // yield different epoch milliseconds on different devices.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            var time: Long
            try {
                // Null or empty input returns 0, the same value returned on a parse error, so
                // callers cannot tell the two apart.
                if (str == null || str.isEmpty()) {
                    return 0
                }
                val parse = simpleDateFormat.parse(str)
                time = parse!!.time
                return time
            } catch (e: ParseException) {
                e.printStackTrace()
                return 0
            }
        }

        @JvmStatic
        fun getSystemProperty(str: String): String? {
            // Reading a property may be denied by a security manager
            return try {
                // Returns null when the property is absent, which callers treat as "use the
                // default".
                System.getProperty(str)
            } catch (securityException: SecurityException) {
                null
            }
        }

        @JvmStatic
        fun getSystemPropertyInt(str: String, i: Int, i2: Int, i3: Int, i4: Int): Int {
            // Bit 4 of i4 replaces the lower bound i2 with 1 and bit 8 replaces the upper bound i3
            // with Int.MAX_VALUE, so i4 = 12 allows 1..Int.MAX_VALUE; bounds are ints, so the
            // checked result fits when cast back.
            return getSystemPropertyLongInRange(
                str, i.toLong(), (if ((i4 and 4) != 0) (1) else i2).toLong(),
                (if ((i4 and 8) != 0) Int.Companion.MAX_VALUE else i3).toLong()
            ).toInt()
        }

        @JvmStatic
        fun getSystemPropertyLong(str: String, j: Long): Long {
            // Requires a present value to be at least 1; an absent property returns j unchecked.
            return getSystemPropertyLongInRange(str, j, 1, Long.MAX_VALUE)
        }

        @JvmStatic
        fun getSystemPropertyLongInRange(str: String, j: Long, j2: Long, j3: Long): Long {
            // An absent property returns the default j without a range check, even if j lies
            // outside j2..j3.
            val systemProperty: String = getSystemProperty(str) ?: return j
            // A value that is not a whole number throws IllegalStateException instead of falling
            // back to the default.
            val c = systemProperty.toLongOrNull() ?: error(
                "System property '$str' has unrecognized value '$systemProperty'"
            )
            // A value of "0" with the range 1..10 throws IllegalStateException naming the property
            // and the range.
            check(c in j2..j3) {
                "System property '$str' should be in range $j2..$j3, but is '$c'"
            }
            return c
        }

        /**
         * 重置表情相关的状态和偏好设置
         */
        @JvmStatic
        fun resetPreferences() {
            emojiInitialized = false
            gifApiModeChanged = false
            eggShowCount = 0
            // These keys mirror the three fields just reset, so the stored values match memory
            // after the call.
            hashMapOf<String, Any>(
                "pref_emoji_has_entered" to false,
                "pref_emoji_gif_api_mode_changed" to false,
                "pref_emoji_egg_show_count" to 0
            ).also { PrefHelper.putAll(it) }
        }

        /**
         * 标记GIF API配置已改变
         */
        @JvmStatic
        fun markGifApiModeChanged() {
            gifApiModeChanged = true
            PrefHelper.putBoolean("pref_emoji_gif_api_mode_changed", true)
        }

        @JvmStatic
        fun adConfigFromJson(json: String?): AdConfig? {
            // The naming policy maps a Kotlin field such as adPositions to the JSON key
            // ad_positions; malformed JSON is logged and yields null.
            val adConfig = try {
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
                    .fromJson(json, AdConfig::class.java)
            } catch (e: Exception) {
                Log.e("ValtaRa:", "adConfigFromJson: ", e)
                null
            } ?: return null

            // Ids without a format take the position's; formats of 10 and above are MAX ids
            val adPositions = adConfig.adPositions?.map { position ->
                position?.let {
                    val fmt = position.format
                    val ads = position.ads?.map { idGroup ->
                        idGroup?.map { requestId ->
                            requestId?.let {
                                (requestId.format ?: fmt)?.let { format ->
                                    val source = requestId.source ?: if (format >= 10) "MAX" else "AdMob"
                                    // An id whose own and position formats are both null maps to
                                    // null, and null ids and groups stay as null entries, so list
                                    // sizes are kept.
                                    AdId(
                                        format % 10,
                                        requestId.value,
                                        requestId.priority,
                                        source
                                    )
                                }
                            }
                        }
                    }
                    position.copy(ads = ads)
                }
            }
            return adConfig.copy(adPositions = adPositions)
        }

        @JvmStatic
        fun createFlatTypeface(typeface: Typeface?): Typeface? {
            return try {
                // On success the argument is ignored; it is returned only if creating the
                // sans-serif typeface throws.
                Typeface.create("sans-serif", Typeface.NORMAL)
            } catch (e: Exception) {
                if (Log.isLoggable("MiscUtil", Log.VERBOSE)) {
                    Log.v("MiscUtil", "create default flat typeface failed!")
                }
                ErrorReporter.report(e)
                typeface
            }
        }

        @JvmStatic
        fun toSingletonMap(map: Map<*, *>): Map<*, *> {
            // Keeps only the first entry in the map's iteration order; an empty map makes next()
            // throw NoSuchElementException.
            val entry = map.entries.iterator().next()
            return Collections.singletonMap(entry.key, entry.value)
        }

        // Any KClass that is not a ClassBasedDeclarationContainer throws ClassCastException; for
        // Int::class this returns the primitive int class.
        @JvmStatic
        fun getJavaClass(abstract: KClass<*>): Class<*> = (abstract as ClassBasedDeclarationContainer).jClass

        @JvmStatic
        fun getWrapperJavaClass(abstract: KClass<*>): Class<*> {
            val javaClass: Class<*> = (abstract as ClassBasedDeclarationContainer).jClass
            if (!javaClass.isPrimitive) {
                return javaClass
            }
            // Maps a primitive class to its boxed form, so the class named "int" becomes
            // java.lang.Integer, and "void" becomes java.lang.Void.
            return when (javaClass.name) {
                "boolean" -> Boolean::class.javaObjectType
                "byte" -> Byte::class.javaObjectType
                "char" -> Char::class.javaObjectType
                "double" -> Double::class.javaObjectType
                "float" -> Float::class.javaObjectType
                "int" -> Int::class.javaObjectType
                "long" -> Long::class.javaObjectType
                "short" -> Short::class.javaObjectType
                "void" -> Void::class.java
                else -> javaClass
            }
        }

        @JvmStatic
        fun getRootView2(activity: Activity?): View? = try {
            // A null activity, window or decor view gives null, and any exception thrown while
            // reading them is swallowed as null too.
            activity?.window?.decorView?.rootView
        } catch (_: Exception) {
            null
        }

    }
}

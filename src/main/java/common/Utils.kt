/*
 * Gathers small static helpers: argument checks, coroutine start helpers, byte and char
 * comparison, a sampling MD5, color parsing, key code names and span handling. It also holds a
 * compact hash table whose bucket array is a byte, short or int array chosen by size. createTable
 * picks that array type, tableGet and tableSet read and write it as unsigned values, and findIndex
 * follows a bucket chain through the packed values array and unlinks the matching node.
 */
package common

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.Spanned
import android.util.Log
import com.ikeyboard.theme.simple.chat.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.internal.resumeCancellableWith
import util.FileUtils
import java.security.MessageDigest
import java.util.concurrent.Executor

object Utils {
    /**
     * Inputs up to this many bytes are hashed whole; larger ones are hashed from a buffer of
     * exactly this size.
     */
    private const val BUFFER_SIZE = 4096

    inline fun requireNonNullAt(value: Any?, index: Int): Any {
        if (value == null) {
            throw NullPointerException("at index $index")
        }
        return value
    }

    inline fun checkRadix(radix: Int): Int {
        // Accepts 2 through 36, matching Character.MIN_RADIX and MAX_RADIX; e.g. 37 throws.
        if (radix < 2 || radix > 36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
        }
        return radix
    }

    suspend fun first(source: Flow<Any?>): Any? {
        return source.first()
    }

    @OptIn(InternalCoroutinesApi::class)
    fun startCoroutineCatching(
        continuation: Continuation<Unit>,
        completion: Continuation<*>,
    ) {
        // If starting throws, the completion receives the failure and the same exception is still
        // rethrown to the caller.
        try {
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    fun startCoroutineSafely(
        block: suspend (Any?) -> Any?,
        receiver: Any?,
        completion: Continuation<Any?>,
    ) {
        try {
            // The coroutine is created without interception and then intercepted, so the first
            // resume goes through the dispatcher in completion's context.
            block.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    inline fun failure(exception: Throwable): Result<Any> {
        return Result.failure(exception)
    }

    inline fun charEquals(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
        if (char1 == char2) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        // Upper case is compared first, then the lower case of the upper forms, for characters
        // whose upper forms differ while their lower forms match.
        val upper1 = Character.toUpperCase(char1)
        val upper2 = Character.toUpperCase(char2)
        return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
    }

    fun prefixEquals(text: ByteArray?, prefix: ByteArray?): Boolean {
        if (text == null || text.isEmpty()) {
            // Null and empty count as the same, so null text with an empty prefix returns true.
            return prefix == null || prefix.isEmpty()
        }
        if (prefix == null || prefix.isEmpty()) {
            return false
        }
        // Only the shorter length is compared; e.g. text {1,2} with prefix {1,2,3} returns true.
        val len = Math.min(text.size, prefix.size)
        for (i in 0 until len) {
            if (text[i] != prefix[i]) {
                return false
            }
        }
        return true
    }

    inline fun toScheduler(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

    fun localeDisplayName(context: Context?, locale: String?): String {
        return if (locale.isNullOrEmpty()) {
            // An empty or null locale string gives the all-languages label; either branch
            // dereferences context with !!.
            context!!.resources.getString(R.string.user_dict_settings_all_languages)
        } else {
            val l = FileUtils.toLocale(locale)
            l.getDisplayName(context!!.resources.configuration.locale)
        }
    }

    fun md5(source: ByteArray?): ByteArray? {
        if (source == null || source.isEmpty()) {
            // Null or empty input returns an empty array, not null; null is returned only when the
            // digest throws.
            return ByteArray(0)
        } else {
            try {
                val digest = MessageDigest.getInstance("MD5")
                if (source.size <= BUFFER_SIZE) {
                    return digest.digest(source)
                }

                // Large inputs are hashed from samples of the head, middle and tail.
                val buffer = ByteArray(BUFFER_SIZE)
                System.arraycopy(source, 0, buffer, 0, BUFFER_SIZE / 4)
                // The middle 2048 bytes are centred on the input: for 10000 bytes the start is
                // (10000-4096)/2+1024 = 3976, covering up to 6024 with midpoint 5000.
                System.arraycopy(source, (source.size - BUFFER_SIZE) / 2 + BUFFER_SIZE / 4, buffer, BUFFER_SIZE / 4, BUFFER_SIZE / 2)
                // The last 1024 bytes fill the buffer tail, e.g. bytes 8976 to 9999 of 10000.
                // Inputs that differ only outside the three samples give the same hash.
                System.arraycopy(source, source.size - BUFFER_SIZE / 4, buffer, BUFFER_SIZE - (BUFFER_SIZE / 4), BUFFER_SIZE / 4)
                return digest.digest(buffer)
            } catch (e: Exception) {
                Log.e("RNNModelUtils", "getMD5ByteArray", e)
            }
        }
        return null
    }

    inline fun isPrintableCode(code: Int): Boolean {
        // Any code of 32 or more passes, so only codes below 32, negatives included, are rejected.
        return code in 32..Int.MAX_VALUE
    }

    inline fun isBlankChar(ch: Char): Boolean {
        // isSpaceChar adds Unicode space separators such as the no-break space, which isWhitespace
        // excludes.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch)
    }

    fun parseRgb(rgb: String?): FloatArray {
        val c = try {
            // Any string parseColor rejects, null included, falls back to opaque black.
            Color.parseColor(rgb)
        } catch (e: Exception) {
            0xFF000000.toInt()
        }
        // Channels are scaled to 0..1 and alpha is dropped; e.g. "#FF8000" gives 1.0, about 0.502
        // and 0.
        val r = Color.red(c) / 255f
        val g = Color.green(c) / 255f
        val b = Color.blue(c) / 255f

        return floatArrayOf(r, g, b)
    }

    fun keyCodeName(code: Int): String {
        return when (code) {
            -1 -> "shift"
            -2 -> "capslock"
            -3 -> "symbol"
            -4 -> "text"
            -5 -> "delete"
            -6 -> "settings"
            -7 -> "shortcut"
            -8 -> "actionNext"
            -9 -> "actionPrevious"
            -10 -> "languageSwitch"
            -11 -> "emoji"
            -12 -> "shiftEnter"
            -13 -> "unspec"
            -25 -> "numberGrid"
            -26 -> "number"
            9 -> "tab"
            10 -> "enter"
            else -> {
                if (code < 32) "'\\u%02x'".format(code)
                else if (code < 256) "'%c'".format(code)
                else "'\\u%04x'".format(code)
            }
        }
    }

    inline fun throwIfFailure(result: Result<Any?>) {
        // Returns normally on success; on failure the stored exception is rethrown.
        result.exceptionOrNull()?.let { throw it }
    }

    inline fun smear(hash_: Int): Int {
        // Multiplies, rotates left by 15 bits and multiplies again, so low hash bits also reach
        // the high bits used for the stored signature.
        return 461845907 * (hash_ * -862048943).rotateLeft(15)
    }

    inline fun smearedHash(key: Any?): Int {
        return smear(key?.hashCode() ?: 0)
    }

    /**
     * Finds key, and value as well when outValues is given, in its bucket chain, unlinks it and
     * returns its 0-based node index, or -1 if absent. Each values entry packs the hash bits above
     * mask with the 1-based next link inside mask, where 0 ends a chain.
     */
    fun findIndex(
        key: Any?,
        value: Any?,
        mask: Int,
        keys: Any?,
        values: IntArray,
        outNodes: Array<Any?>,
        outValues: Array<Any?>?,
    ): Int {
        val hash_ = smearedHash(key)
        var index = hash_ and mask

        var nodeIndex = tableGet(keys, index)
        // Links are 1-based, so a bucket holding 0 is empty.
        if (nodeIndex == 0) {
            return -1
        }

        val hashMask = mask.inv()
        // Only bits above the mask are compared, since the bits inside hold the next link; e.g.
        // with mask 0xF, hash 0x1234 lands in bucket 4 and is matched on 0x1230.
        val currentHashCode = hash_ and hashMask

        var lastNodeIndex = -1
        do {
            val node = nodeIndex - 1
            val entry = values[node]
            val nodeMatches = entry and hashMask == currentHashCode &&
                key == outNodes[node] &&
                (outValues == null || value == outValues[node])
            if (nodeMatches) {
                // Unlink the matched node from its bucket chain.
                val next = entry and mask
                // A matching chain head makes the bucket point at its successor; otherwise the
                // previous entry gets the new link and keeps its own hash bits.
                if (lastNodeIndex == -1) {
                    tableSet(keys, index, next)
                } else {
                    values[lastNodeIndex] = next and mask or (values[lastNodeIndex] and hashMask)
                }
                return node
            }

            lastNodeIndex = node
            nodeIndex = entry and mask
        } while (nodeIndex != 0)
        return -1
    }

    fun tableGet(table: Any?, index: Int): Int {
        // Byte and short tables are read unsigned, so they hold 0..255 and 0..65535.
        return when (table) {
            is ByteArray -> table[index].toInt() and 0xFF
            is ShortArray -> table[index].toInt() and 0xFFFF
            else -> (table as IntArray)[index]
        }
    }

    fun tableSet(table: Any?, index: Int, value: Int) {
        // Values are narrowed to the element width, matching the unsigned reads in tableGet.
        when (table) {
            is ByteArray -> table[index] = value.toByte()
            is ShortArray -> table[index] = value.toShort()
            else -> (table as IntArray)[index] = value
        }
    }

    fun createTable(size: Int): Any {
        // Size must be a power of two from 2 to 2^30, so size minus one works as a bit mask; e.g.
        // 256 gives a ByteArray, 512 a ShortArray and 131072 an IntArray.
        require(size >= 2 && size <= 1 shl 30 && size.takeHighestOneBit() == size) { "must be power of 2 between 2^1 and 2^30: $size" }
        return if (size <= 1 shl 8) {
            ByteArray(size)
        } else if (size <= 1 shl 16) {
            ShortArray(size)
        } else {
            IntArray(size)
        }
    }

    inline fun isNotContinuation(b: Byte): Boolean {
        // Bytes are signed, so b > -65 leaves out exactly 0x80..0xBF, the UTF-8 continuation bytes
        // of the form 10xxxxxx.
        return b > -65
    }

    fun setUniqueSpan(s: Spannable, what: Any, start: Int, end: Int) {
        // Only spans of the same class with the same start, end and exclusive-exclusive flag are
        // removed; other overlapping spans stay.
        val oldSpans = s.getSpans(start, end, what.javaClass)
        for (span in oldSpans) {
            if (s.getSpanStart(span) == start && s.getSpanEnd(span) == end && s.getSpanFlags(span) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                s.removeSpan(span)
            }
        }
        s.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

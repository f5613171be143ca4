package unnamed

import android.app.role.RoleManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionInfo
import android.view.View
import android.view.inputmethod.HandwritingGesture
import android.widget.Toast
import com.beltaria.deku.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.BitSet
import java.util.Objects
import java.util.TreeMap
import java.util.UUID

abstract class Curve25519 : PropertyAccessor {

    override fun getDensityValue(target: PropertyTarget): Float {
        target as PropertyNode
        throw NullPointerException()
    }

    override fun setDensityValue(target: PropertyTarget, value: Float) {
        target as PropertyNode
        throw NullPointerException()
    }

    companion object {
        /**
         * Reflective handles to Canvas's non-public barrier methods, used by setReorderEnabled
         * below API 29. They stay null if the lookup failed, and setReorderEnabled then does
         * nothing on those levels.
         */
        @JvmField var reorderBarrier: Method? = null
        @JvmField var inorderBarrier: Method? = null
        /**
         * Set after the first lookup attempt, whether it succeeded or not, so the reflection in
         * setReorderEnabled runs at most once per process.
         */
        @JvmField var barriersResolved = false
        @JvmField var cachedIcon: VectorIcon? = null
        @JvmField val marker = MarkerToken()
        @JvmField val fullShape: ShapeKey = ShapeKey.CornerFull
        @JvmField val fullAlpha = 1.0f
        /**
         * Prebuilt ComposableLambda singletons created when the companion initializes, so every
         * caller shares one instance per key instead of allocating a lambda on each composition.
         */
        @JvmField val primaryBlock = ComposableLambda(-2115141025, false, ContentBlock(19.toByte()))
        @JvmField val secondaryBlock = ComposableLambda(-17898049, false, ContentBlock(20.toByte()))
        @JvmField val headerBlock = ComposableLambda(407670915, false, SlotBlock(12.toByte()))
        @JvmField val titleBlock = ComposableLambda(-940756701, false, SlotBlock(13.toByte()))
        @JvmField val bodyBlock = ComposableLambda(1717497868, false, SlotBlock(14.toByte()))
        @JvmField val footerBlock = ComposableLambda(-1395736651, false, SlotBlock(15.toByte()))
        @JvmField val leadingBlock = ComposableLambda(1506297236, false, SlotBlock(16.toByte()))
        @JvmField val trailingBlock = ComposableLambda(-864607232, false, FrameBlock(4.toByte()))
        @JvmField val supportingBlock = ComposableLambda(-582839975, false, SlotBlock(17.toByte()))
        @JvmField val UNDEFINED = NamedSymbol("UNDEFINED", 20.toByte(), false)
        @JvmField val REUSABLE_CLAIMED = NamedSymbol("REUSABLE_CLAIMED", 20.toByte(), false)
        /**
         * Text-field color roles. Most later fields are aliases of an earlier one. Companion vals
         * initialize in declaration order, so each alias must be declared after the field it
         * copies, or it would read null.
         */
        @JvmField val labelColor: ColorRole = ColorRole.OnSurfaceVariant
        @JvmField val focusColor: ColorRole = ColorRole.Primary
        @JvmField val containerColor: ColorRole = ColorRole.SurfaceContainerHighest
        @JvmField val topShape: ShapeKey = ShapeKey.CornerExtraSmallTop
        @JvmField val disabledColor: ColorRole = ColorRole.OnSurface
        @JvmField val disabledAlpha = 0.38f
        /**
         * This disabled chain resolves back to disabledColor (OnSurface), each color paired with
         * alpha 0.38f. inputColor, hoverInputColor and placeholderColor further down also resolve
         * to OnSurface through this chain.
         */
        @JvmField val disabledLabelColor = disabledColor
        @JvmField val disabledLabelAlpha = 0.38f
        @JvmField val disabledInputColor = disabledLabelColor
        @JvmField val disabledInputAlpha = 0.38f
        @JvmField val disabledLeadingColor = disabledInputColor
        @JvmField val disabledLeadingAlpha = 0.38f
        @JvmField val disabledTrailingColor = disabledLeadingColor
        @JvmField val disabledTrailingAlpha = 0.38f
        @JvmField val disabledSupportingColor = disabledTrailingColor
        @JvmField val disabledSupportingAlpha = 0.38f
        @JvmField val errorColor: ColorRole = ColorRole.Error
        /**
         * errorLabelColor, errorTrailingColor, errorSupportingColor and errorIndicatorColor all
         * resolve to ColorRole.Error.
         */
        @JvmField val errorLabelColor = errorColor
        @JvmField val inputColor = disabledSupportingColor
        @JvmField val errorTrailingColor = errorLabelColor
        /**
         * supportingTextColor starts the chain followed by leadingColor, trailingColor, the hover
         * and focus leading and trailing colors, errorLeadingColor and all three icon colors. Each
         * of them is therefore ColorRole.OnSurfaceVariant, and changing labelColor changes them
         * all.
         */
        @JvmField val supportingTextColor = labelColor
        @JvmField val errorSupportingColor = errorTrailingColor
        @JvmField val errorIndicatorColor = errorSupportingColor
        /**
         * focusLabelColor and focusIndicatorColor resolve to ColorRole.Primary.
         */
        @JvmField val focusLabelColor = focusColor
        @JvmField val hoverInputColor = inputColor
        @JvmField val focusIndicatorColor = focusLabelColor
        @JvmField val leadingColor = supportingTextColor
        @JvmField val trailingColor = leadingColor
        @JvmField val hoverLeadingColor = trailingColor
        @JvmField val placeholderColor = hoverInputColor
        @JvmField val hoverTrailingColor = hoverLeadingColor
        @JvmField val focusLeadingColor = hoverTrailingColor
        @JvmField val focusTrailingColor = focusLeadingColor
        @JvmField val errorLeadingColor = focusTrailingColor
        @JvmField val iconColor = errorLeadingColor
        @JvmField val hoverIconColor = iconColor
        @JvmField val focusIconColor = hoverIconColor
        @JvmField val lock = Any()
        @JvmField val flags = BooleanArray(3)
        @JvmField val PROFILE_MAGIC = byteArrayOf(112, 114, 111, 0)
        @JvmField val METADATA_MAGIC = byteArrayOf(112, 114, 109, 0)
        @JvmField val NO_VALUE = NamedSymbol("NO_VALUE", 20.toByte(), false)
        @JvmField val openToken = IndexedToken(14.toByte())
        @JvmField val closeToken = IndexedToken(15.toByte())

        /**
         * Returns source itself only when overflow is SUSPEND and capacity is 0 or -3. Any other
         * capacity, or any non-SUSPEND strategy, wraps source in a FusedFlow that carries
         * capacity, overflow and context. In the unwrapped case context is dropped. Example:
         * capacity 64 with SUSPEND yields a new FusedFlow, and so does capacity 0 with a
         * non-SUSPEND strategy.
         */
        @JvmStatic
        fun fuse(source: SharedFlowSource, context: CoroutineCtx, capacity: Int, overflow: OverflowStrategy): FlowLike {
            if ((capacity != 0 && capacity != -3) || overflow != OverflowStrategy.SUSPEND) {
                return FusedFlow(capacity, overflow, context, source)
            }
            return source
        }

        /**
         * Builds the key string that names a dex inside a profile. The separator is ':' when
         * version matches profileVersionColonA or profileVersionColonB, and '!' for every other
         * version. With a non-empty apkName: a dexName of exactly classes.dex yields apkName
         * alone; a plain name with no separator and no .apk suffix is joined to apkName via
         * appendTwo; a name that already holds a separator has it rewritten.
         */
        @JvmStatic
        fun profileKey(apkName: String, dexName: String, version: ByteArray): String {
            val colonA = SharedUtils.profileVersionColonA
            val colonB = SharedUtils.profileVersionColonB
            // Example: dexName a.apk!classes2.dex under a colon version becomes
            // a.apk:classes2.dex, with or without an apkName, because the '!' is replaced by ':'.
            val separator = if (Arrays.equals(version, colonB) || Arrays.equals(version, colonA)) ":" else "!"
            // Empty apkName: only the separator inside dexName is normalized, and nothing is
            // prepended.
            if (apkName.length <= 0) {
                if ("!" == separator) {
                    return dexName.replace(":", "!")
                }
                if (":" == separator) {
                    return dexName.replace("!", ":")
                }
            } else {
                // The primary dex is keyed by the bare apk name, with no separator or dex part.
                if (dexName == "classes.dex") {
                    return apkName
                }
                if (!dexName.contains("!") && !dexName.contains(":")) {
                    // A plain name ending in .apk falls through to the final return and comes back
                    // unchanged instead of being joined to apkName.
                    if (!dexName.endsWith(".apk")) {
                        return MiscUtils.appendTwo(StringBuilder(apkName), separator, dexName)
                    }
                } else {
                    if ("!" == separator) {
                        return dexName.replace(":", "!")
                    }
                    if (":" == separator) {
                        return dexName.replace("!", ":")
                    }
                }
            }
            return dexName
        }

        /**
         * Reads a content URI fully into memory. Every failure path prints the stack trace and
         * returns null instead of throwing, and a null stream from the resolver also yields null.
         */
        @JvmStatic
        fun readUriBytes(context: Context, uri: Uri): ByteArray? {
            val stream: InputStream
            try {
                stream = context.contentResolver.openInputStream(uri) ?: return null
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            val bytes: ByteArray
            try {
                bytes = try {
                    // The buffer starts at the larger of DEFAULT_BUFFER_SIZE and the stream's
                    // available() estimate. A provider that reports its full size avoids regrowth,
                    // and an estimate of 0 still gives a usable starting size.
                    val byteOutputStream = ByteArrayOutputStream(
                        kotlin.math.max(DEFAULT_BUFFER_SIZE, stream.available())
                    )
                    SharedUtils.copyStream(stream, byteOutputStream)
                    byteOutputStream.toByteArray()
                } catch (e: Throwable) {
                    // On a copy failure the stream is closed with the original exception passed
                    // along. The exception is then rethrown to the outer catch, which turns it
                    // into null, so the stream is closed on both the success and failure paths.
                    CloseUtils.closeFinally(stream, e)
                    throw e
                }
                // The stream is closed only after the bytes are captured. An exception thrown by
                // close itself also leads to null, even though the data was already read.
                stream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return bytes
        }

        /**
         * Returns the _display_name column of the first row for the URI. It returns null when the
         * resolver gives no cursor, the cursor has no rows, or the column is absent. use closes
         * the cursor in every case, including when getString throws.
         */
        @JvmStatic
        fun queryDisplayName(context: Context, uri: Uri): String? {
            // Passing null for projection, selection, arguments and sort order asks for every
            // column of every matching row. Only the first row is read.
            val cursor = context.contentResolver.query(uri, null, null, null, null) ?: return null
            var name: String? = null
            cursor.use {
                if (it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex("_display_name")
                    if (columnIndex != -1) {
                        name = it.getString(columnIndex)
                    }
                }
            }
            return name
        }

        /**
         * Returns "length/parts" for the message as SmsManager splits it, or "" for null or blank
         * text. Above API 29 the default SmsManager is used and simID is ignored; below, the
         * manager for that subscription id is used. The length is that of the last part.
         */
        @JvmStatic
        fun getSmsCounterText(context: Context, text_plain: String?, simID: Long): String {
            val smsManager: SmsManager
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                smsManager = context.getSystemService(SmsManager::class.java)
            } else run {
                @Suppress("DEPRECATION")
                smsManager = SmsManager.getSmsManagerForSubscriptionId(simID.toInt())
            }

            var smsCounterText = ""
            if (text_plain != null && !StringChecks.isBlank(text_plain)) {
                val smsParts = smsManager.divideMessage(text_plain)
                // Example: if divideMessage returns three parts and the last holds 40 characters,
                // the result is 40/3. itemAt is asked for index size - 1, which is the last part.
                smsCounterText = (MiscUtils.itemAt(smsParts, smsParts.size - 1) as String).length.toString() + "/" + smsParts.size
            }
            return smsCounterText
        }

        /**
         * Finds key in a HashedArray whose hashes array is sorted and may hold several keys with
         * the same hash. A binary search lands on some slot with the hash. A negative result means
         * the hash is absent and is returned as is. Otherwise the run of equal hashes is scanned
         * forward, then backward, for a key that CommonOps.same accepts. With no match, the result
         * is the bitwise inverse of the slot just past the run, a negative insertion point that
         * keeps equal hashes together.
         */
        @JvmStatic
        fun findKeyIndex(array: HashedArray, key: Any?, hash: Int): Int {
            val size = array.size
            // An empty array answers -1 at once; read as an inverted insertion point, that means
            // slot 0.
            if (size == 0) {
                return -1
            }
            val index: Int
            try {
                index = EffectUtils.binarySearch(size, hash, array.hashes)
            } catch (e: IndexOutOfBoundsException) {
                Errors.failIndex()
                return 0
            }
            if (index < 0 || CommonOps.same(key, array.keys[index])) {
                return index
            }
            // Example: hashes [3, 7, 7, 9], searching hash 7 for a key stored nowhere. Whichever 7
            // the search lands on, the forward scan stops with after = 3, so the result is 3.inv()
            // = -4, and insertion goes before the 9.
            var after = index + 1
            while (after < size && array.hashes[after] == hash) {
                if (CommonOps.same(key, array.keys[after])) {
                    return after
                }
                after++
            }
            var before = index - 1
            while (before >= 0 && array.hashes[before] == hash) {
                if (CommonOps.same(key, array.keys[before])) {
                    return before
                }
                before--
            }
            return after.inv()
        }

        /**
         * From API 29 the answer comes from the RoleManager through RoleHelper.holdsSmsRole. On
         * older levels it compares Telephony.Sms.getDefaultSmsPackage with this app's package name
         * using CommonOps.same.
         */
        @JvmStatic
        fun isDefaultSmsApp(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val systemService = context.getSystemService(Context.ROLE_SERVICE)
                return RoleHelper.holdsSmsRole(systemService as RoleManager)
            }
            return CommonOps.same(Telephony.Sms.getDefaultSmsPackage(context), context.packageName)
        }

        /**
         * Places the view at the layout node's position in the root. positionInRoot(0L) returns
         * two floats packed in one Long, x in the high 32 bits and y in the low 32 bits, and each
         * is rounded to the nearest pixel. Example: a position of (10.4, 20.6) lays the view out
         * from left 10, top 21 to 10 + measuredWidth, 21 + measuredHeight. The view must already
         * be measured, because its measured size sets the bounds.
         */
        @JvmStatic
        fun layoutAtRootPosition(view: EmbeddedView, node: UiLayoutNode) {
            val position = (node.nodes.outer as UiCoordinator).positionInRoot(0L)
            val left = Math.round(Float.fromBits((position shr 32).toInt()))
            val top = Math.round(Float.fromBits((position and 0xffffffffL).toInt()))
            view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }

        // Piecewise-linear lookup of |value| in the input table, keeping the sign of value.
        @JvmStatic
        fun interpolate(value: Float, inputs: FloatArray, outputs: FloatArray): Float {
            // Only the magnitude is looked up and the sign is reapplied at the end, so the table
            // describes the positive half and interpolate(-x) equals -interpolate(x). inputs must
            // be sorted ascending for Arrays.binarySearch, and outputs must be at least as long as
            // inputs.
            val magnitude = Math.abs(value)
            val sign = Math.signum(value)
            // An exact hit returns its own output, signed.
            var index = Arrays.binarySearch(inputs, magnitude)
            if (index >= 0) {
                return sign * outputs[index]
            }
            // A miss returns -(insertionPoint) - 1. Adding one and negating recovers the insertion
            // point as upper, and lower is the entry below it. Example: inputs [1, 2] and
            // magnitude 1.5 give -2, so upper = 1 and lower = 0.
            index++
            val upper = -index
            val lower = upper - 1
            // Past the last input, the curve continues as a straight line through the origin and
            // the last point. With inputs [1, 2], outputs [10, 30] and value 4, the result is 30 /
            // 2 * 4 = 60. A last input of 0 would divide by zero, so 0 is returned instead.
            if (lower >= inputs.size - 1) {
                val lastInput = inputs[inputs.size - 1]
                val lastOutput = outputs[inputs.size - 1]
                if (lastInput == 0.0f) {
                    return 0.0f
                }
                return lastOutput / lastInput * value
            }
            val startInput: Float
            val endInput: Float
            val startOutput: Float
            val endOutput: Float
            // Below the first input the segment starts at (0, 0). With the same table, value 0.5
            // lands halfway from 0 to 10, giving 5.
            if (lower == -1) {
                endInput = inputs[0]
                endOutput = outputs[0]
                startInput = 0.0f
                startOutput = 0.0f
            } else {
                startInput = inputs[lower]
                endInput = inputs[upper]
                startOutput = outputs[lower]
                endOutput = outputs[upper]
            }
            // Equal neighbouring inputs would divide by zero, so the fraction drops to 0 and the
            // start output is used. The clamp to [0, 1] keeps rounding from stepping outside the
            // segment. Example: value -1.5 gives fraction 0.5 and output 10 + 20 * 0.5 = 20,
            // signed to -20.
            val fraction = if (startInput == endInput) 0.0f else (magnitude - startInput) / (endInput - startInput)
            return ((endOutput - startOutput) * Math.max(0.0f, Math.min(1.0f, fraction)) + startOutput) * sign
        }

        /**
         * Multiplies a field element by 121665, carrying as it goes, into fresh limbs of 26 bits
         * at even indices and 25 bits at odd indices. Before each limb's product is added, the
         * running carry is shifted down by the width of the previous limb: 25 for even i and 26
         * for odd i. The carry out of limb 9 has weight 2^255 and is folded into limb 0 times 19.
         * z[0] is not carried again and may exceed 26 bits. Each x[i] * 121665 plus the carry must
         * fit a signed Long.
         */
        @JvmStatic
        fun scaleBy121665(x: LongArray): LongArray {
            val z = LongArray(10)
            var i = 0
            var carry: Long = 0
            while (i <= 9) {
                carry = carry ushr if (i and 1 == 0) 25 else 26
                carry += x[i] * 121665
                z[i] = carry and if (i and 1 == 0) 0x3ffffffL else 0x1ffffffL
                ++i
            }
            carry = carry ushr 25
            z[0] += carry * 19
            return z
        }

        /**
         * Multiplies two field elements of ten limbs each, where limb i has weight 2^ceil(25.5 i),
         * alternating 26 and 25 bits from index 0. Schoolbook products are gathered by target limb
         * in t[0..18]. A product of two odd-indexed limbs has twice the target limb's weight,
         * hence the factor 2 on those terms. Example: a = b = [0, 1, 0, …], the value 2^26, puts
         * a[1] * b[1] * 2 = 2 into t[2], and 2 * 2^51 = 2^52 as expected.
         */
        @JvmStatic
        fun multiply(a: LongArray, b: LongArray): LongArray {
            val out = LongArray(10)
            val t = LongArray(19)
            t[0] = a[0] * b[0]
            t[1] = a[1] * b[0] + a[0] * b[1]
            t[2] = a[2] * b[0] + (b[2] * a[0] + a[1] * 2L * b[1])
            t[3] = a[3] * b[0] + (b[3] * a[0] + (a[2] * b[1] + a[1] * b[2]))
            t[4] = a[4] * b[0] + (b[4] * a[0] + ((a[3] * b[1] + a[1] * b[3]) * 2L + a[2] * b[2]))
            t[5] = a[5] * b[0] + (b[5] * a[0] + (a[4] * b[1] + (a[1] * b[4] + (a[3] * b[2] + a[2] * b[3]))))
            t[6] = a[6] * b[0] + (b[6] * a[0] + (a[4] * b[2] + (a[2] * b[4] + (a[5] * b[1] + (a[1] * b[5] + a[3] * b[3])) * 2L)))
            t[7] = a[7] * b[0] + (b[7] * a[0] + (a[6] * b[1] + (a[1] * b[6] + (a[5] * b[2] + (a[2] * b[5] + (a[4] * b[3] + a[3] * b[4]))))))
            t[8] = a[8] * b[0] + (b[8] * a[0] + (a[6] * b[2] + (a[2] * b[6] + ((a[7] * b[1] + (a[1] * b[7] + (a[5] * b[3] + a[3] * b[5]))) * 2L + a[4] * b[4]))))
            t[9] = a[9] * b[0] + (a[0] * b[9] + (a[8] * b[1] + (a[1] * b[8] + (a[7] * b[2] + (a[2] * b[7] + (a[6] * b[3] + (a[3] * b[6] + (a[5] * b[4] + a[4] * b[5]))))))))
            t[10] = a[8] * b[2] + (a[2] * b[8] + (a[6] * b[4] + (a[4] * b[6] + (b[1] * a[9] + (a[1] * b[9] + (a[7] * b[3] + (a[3] * b[7] + a[5] * b[5])))) * 2L)))
            t[11] = b[2] * a[9] + (a[2] * b[9] + (a[8] * b[3] + (a[3] * b[8] + (a[7] * b[4] + (a[4] * b[7] + (a[6] * b[5] + a[5] * b[6]))))))
            t[12] = a[8] * b[4] + (a[4] * b[8] + ((b[3] * a[9] + (a[3] * b[9] + (a[7] * b[5] + a[5] * b[7]))) * 2L + a[6] * b[6]))
            t[13] = b[4] * a[9] + (a[4] * b[9] + (a[8] * b[5] + (a[5] * b[8] + (a[7] * b[6] + a[6] * b[7]))))
            t[14] = a[8] * b[6] + (a[6] * b[8] + (b[5] * a[9] + (a[5] * b[9] + a[7] * b[7])) * 2L)
            t[15] = b[6] * a[9] + (a[6] * b[9] + (a[8] * b[7] + a[7] * b[8]))
            t[16] = (b[7] * a[9] + a[7] * b[9]) * 2L + a[8] * b[8]
            t[17] = b[8] * a[9] + a[8] * b[9]
            t[18] = a[9] * 2L * b[9]
            // Fold the high limbs back in (2^255 = 19 mod p).
            for (k in 8 downTo 0) {
                // t[k + 10] has exactly 2^255 times the weight of limb k, because 255 is a whole
                // number of bits, so it folds into t[k]. t[9] has no partner, since the product
                // spans only 19 limbs.
                t[k] = t[k + 10] * 19L + t[k]
            }
            // t[10] is already folded into t[0], so it is cleared before the carry pass reuses it
            // to catch the carry out of limb 9.
            t[10] = 0L
            // One carry pass: even limbs keep 26 bits and odd limbs 25, each pushing its excess
            // into the next limb. The carry out of limb 9 lands in t[10].
            for (i in 0 until 10) {
                if (i % 2 == 0) {
                    val carry = t[i] ushr 26
                    t[i] = t[i] - (carry shl 26)
                    t[i + 1] += carry
                } else {
                    val carry = t[i] ushr 25
                    t[i] = t[i] - (carry shl 25)
                    t[i + 1] += carry
                }
            }
            // That overflow again has weight 2^255 and re-enters limb 0 multiplied by 19. Limb 0
            // is then carried into limb 1, and limb 1 into limb 2, once more, because the fold can
            // push them past their widths. Limbs 2 to 9 are carried only once.
            val folded = t[10] * 19L + t[0]
            t[0] = folded
            t[10] = 0L
            val carry0 = folded ushr 26
            t[0] = folded - (carry0 shl 26)
            val limb1 = t[1] + carry0
            t[1] = limb1
            val carry1 = ((limb1 ushr 38) + limb1) ushr 25
            t[1] = limb1 - (carry1 shl 25)
            t[2] += carry1
            // Only the ten low limbs are copied out; t is scratch.
            System.arraycopy(t, 0, out, 0, 10)
            return out
        }

        // Optionally widens the range over adjacent spaces, then deletes it.
        @JvmStatic
        fun deleteRange(range: Long, text: RichText, adjustSpaces: Boolean, sink: EditSink) {
            // range packs start in its high 32 bits and end in its low 32 bits. packed starts as
            // range and is replaced only when one of the two widening cases applies.
            var packed = range
            if (adjustSpaces) {
                TextRangeOps.emptyMarker
                var start = (packed shr 32).toInt()
                var end = (packed and 0xffffffffL).toInt()
                var after = 10
                // At the start of the text, and at its end below, the neighbouring code point is
                // taken as 10 (line feed), so text boundaries go through the same predicates as
                // real characters.
                var before = if (start > 0) Character.codePointBefore(text, start) else 10
                if (end < text.text.length) {
                    after = Character.codePointAt(text, end)
                }
                // Case one: spaces precede the range and a punctuation or word code point follows
                // it, so start walks back over every space and stops at 0. Example: start 3 and
                // end 6, with spaces at offsets 1 and 2 and a non-space at 0, moves start to 1.
                if (SharedUtils.isSpaceCodePoint(before) && (SharedUtils.isPunctuationCodePoint(after) || SharedUtils.isWordCodePoint(after))) {
                    do {
                        start -= Character.charCount(before)
                        if (start == 0) {
                            break
                        }
                        before = Character.codePointBefore(text, start)
                    } while (SharedUtils.isSpaceCodePoint(before))
                    packed = PackOps.pack(start, end)
                } else if (SharedUtils.isSpaceCodePoint(after) && (SharedUtils.isPunctuationCodePoint(before) || SharedUtils.isWordCodePoint(before))) {
                    while (true) {
                        end += Character.charCount(after)
                        if (end != text.text.length) {
                            after = Character.codePointAt(text, end)
                            if (SharedUtils.isSpaceCodePoint(after)) {
                                continue
                            }
                        }
                        packed = PackOps.pack(start, end)
                        break
                    }
                }
            }
            // The selection is collapsed at the possibly widened end, and DeleteAroundOp receives
            // the range length and 0. Both go to the sink bundled in one BatchOp, selection first.
            val cursor = (0xffffffffL and packed).toInt()
            val selection = SelectionOp(cursor, cursor)
            val length = TextRangeOps.length(packed)
            val ops = arrayOf<EditOp>(selection, DeleteAroundOp(length, 0))
            sink.apply(BatchOp(ops))
        }

        /**
         * Reads length unsigned 2-byte deltas and returns their running sums. This reverses the
         * delta encoding written by writeMethodData and by writeProfile's class section. Example:
         * deltas 3, 2, 5 give [3, 5, 10]. A length of 0 reads nothing and returns an empty array.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readReferenceTable(stream: ByteArrayInputStream, length: Int): IntArray {
            val referenceTable = IntArray(length)
            var reference = 0
            for (i in 0 until length) {
                val offset = IoKit.readUInt(stream, 2).toInt()
                reference += offset
                referenceTable[i] = reference
            }
            return referenceTable
        }

        /**
         * Parses a metadata body once its version is known, fills class data into the matching
         * profiles and returns them. Both supported versions share one envelope: a dex count (1
         * byte for version one, 2 bytes for version two), the uncompressed size (4 bytes), the
         * compressed size (4 bytes), then the compressed payload, which must be the last thing in
         * the stream. Failures go through Errors.fail, and the null after each call is returned
         * only if that call comes back.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(stream: FileInputStream, metadataVersion: ByteArray, profileVersion: ByteArray, profiles: Array<DexProfile>): Array<DexProfile>? {
            val versionOne = SharedUtils.metadataVersionOne
            if (Arrays.equals(metadataVersion, versionOne)) {
                // Version one metadata is refused when the profile uses the sectioned format; that
                // pairing gets the rebuild message.
                if (!Arrays.equals(SharedUtils.profileVersionSectioned, profileVersion)) {
                    if (Arrays.equals(metadataVersion, versionOne)) {
                        val count = IoKit.readUInt(stream, 1).toInt()
                        val uncompressedSize = IoKit.readUInt(stream, 4)
                        val data = IoKit.readCompressed(stream, IoKit.readUInt(stream, 4).toInt(), uncompressedSize.toInt())
                        // After the payload the next read must give 0 or less. End of stream reads
                        // as -1, so any trailing byte other than a zero is reported as content
                        // after the end of file.
                        if (stream.read() <= 0) {
                            // The decompressed bytes are parsed from memory. use closes that
                            // in-memory stream even when the inner parser returns early or throws.
                            ByteArrayInputStream(data).use {
                                return readUncompressedMetadata(it, count, profiles)
                            }
                        }
                        Errors.fail("Content found after the end of file")
                        return null
                    }
                    Errors.fail("Unsupported meta version")
                    return null
                }
                Errors.fail("Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher")
                return null
            }
            // Version two records carry their own names, so profiles are matched by key rather
            // than by position.
            if (Arrays.equals(metadataVersion, SharedUtils.metadataVersionTwo)) {
                val count = IoKit.readUInt(stream, 2).toInt()
                val uncompressedSize = IoKit.readUInt(stream, 4)
                val data = IoKit.readCompressed(stream, IoKit.readUInt(stream, 4).toInt(), uncompressedSize.toInt())
                if (stream.read() <= 0) {
                    ByteArrayInputStream(data).use {
                        return readKeyedMetadata(it, profileVersion, count, profiles)
                    }
                }
                Errors.fail("Content found after the end of file")
                return null
            }
            Errors.fail("Unsupported meta version")
            return null
        }

        /**
         * Applies version one metadata. First come count headers (name length, class count, name),
         * then count reference tables in the same order. Profiles are matched strictly by
         * position, and each header name must equal that profile's dexName, or the read fails at
         * the first mismatch. On success each profile's classCount and classIds are replaced, and
         * the same array is returned, so the caller's profiles change in place.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readUncompressedMetadata(stream: ByteArrayInputStream, count: Int, profiles: Array<DexProfile>): Array<DexProfile>? {
            // An empty payload returns a new empty array rather than the profiles passed in, so
            // the caller gets zero profiles back, not unchanged ones.
            if (stream.available() == 0) {
                return arrayOf()
            }
            // The dex count stored in the metadata must equal the number of profiles being filled.
            if (count == profiles.size) {
                val names = arrayOfNulls<String>(count)
                val classCounts = IntArray(count)
                for (i in 0 until count) {
                    val nameLength = IoKit.readUInt(stream, 2).toInt()
                    classCounts[i] = IoKit.readUInt(stream, 2).toInt()
                    names[i] = String(IoKit.readBytes(stream, nameLength), StandardCharsets.UTF_8)
                }
                for (i in 0 until count) {
                    val profile = profiles[i]
                    if (!profile.dexName.equals(names[i])) {
                        Errors.fail("Order of dexfiles in metadata did not match baseline")
                        return null
                    }
                    profile.classCount = classCounts[i]
                    profile.classIds = readReferenceTable(stream, classCounts[i])
                }
                return profiles
            }
            Errors.fail("Mismatched number of dex files found in metadata")
            return null
        }

        /**
         * Applies version two metadata, one record per dex: a 2-byte field read and discarded, the
         * name length, the name, a 4-byte type id count, a 2-byte class count and the class table.
         * The profiles passed in are modified in place and returned.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readKeyedMetadata(stream: ByteArrayInputStream, version: ByteArray, count: Int, profiles: Array<DexProfile>): Array<DexProfile>? {
            if (stream.available() == 0) {
                return arrayOf()
            }
            if (count == profiles.size) {
                for (i in 0 until count) {
                    IoKit.readUInt(stream, 2)
                    val nameLength = IoKit.readUInt(stream, 2).toInt()
                    val name = String(IoKit.readBytes(stream, nameLength), StandardCharsets.UTF_8)
                    val typeIdCount = IoKit.readUInt(stream, 4)
                    val classCount = IoKit.readUInt(stream, 2).toInt()
                    var profile: DexProfile? = null
                    if (profiles.size > 0) {
                        // The key is the part after the first '!', or after the first ':' when
                        // there is no '!', but only when that separator is not the first
                        // character. Example: base.apk!classes2.dex looks up classes2.dex, and a
                        // name without a separator is used whole.
                        var separatorIndex = name.indexOf("!")
                        if (separatorIndex < 0) {
                            separatorIndex = name.indexOf(":")
                        }
                        val key = if (separatorIndex > 0) name.substring(separatorIndex + 1) else name
                        for (candidate in profiles) {
                            if (candidate.dexName.equals(key)) {
                                profile = candidate
                                break
                            }
                        }
                    }
                    // A record whose key matches no profile fails the whole read.
                    if (profile == null) {
                        Errors.fail("Missing profile key: " + name)
                        return null
                    }
                    profile.typeIdCount = typeIdCount
                    // The class table is always read, to keep the stream aligned with the next
                    // record, but it replaces the profile's classes only for profileVersionColonB.
                    // typeIdCount is stored for every version.
                    val classIds = readReferenceTable(stream, classCount)
                    if (Arrays.equals(version, SharedUtils.profileVersionColonB)) {
                        profile.classCount = classCount
                        profile.classIds = classIds
                    }
                }
                return profiles
            }
            Errors.fail("Mismatched number of dex files found in metadata")
            return null
        }

        /**
         * Reads the body of a profile whose version is profileVersionCompressed, the only version
         * accepted here. The body is a 1-byte dex count, a 4-byte uncompressed size, a 4-byte
         * compressed size and the compressed data, which must end the stream. apkName is copied
         * into every DexProfile that readProfileData builds.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfile(stream: FileInputStream, version: ByteArray, apkName: String): Array<DexProfile>? {
            if (Arrays.equals(version, SharedUtils.profileVersionCompressed)) {
                val count = IoKit.readUInt(stream, 1).toInt()
                val uncompressedSize = IoKit.readUInt(stream, 4)
                val data = IoKit.readCompressed(stream, IoKit.readUInt(stream, 4).toInt(), uncompressedSize.toInt())
                if (stream.read() <= 0) {
                    ByteArrayInputStream(data).use {
                        return readProfileData(it, apkName, count)
                    }
                }
                Errors.fail("Content found after the end of file")
                return null
            }
            Errors.fail("Unsupported version")
            return null
        }

        /**
         * Decodes uncompressed profile data into count DexProfile objects. All count headers come
         * first, each holding name length, class count, hot method region size, checksum and
         * method count, then the name. After that, for each profile in header order, come its hot
         * method region, its class table and its method flag bitmap. The header fields follow
         * writeLineHeader's order, and the all-headers-first layout is what serializeLines writes
         * for every version except profileVersionCompressedOrdered.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readProfileData(stream: ByteArrayInputStream, apkName: String, count: Int): Array<DexProfile>? {
            // An empty payload returns no profiles, even when count is nonzero.
            if (stream.available() == 0) {
                return arrayOf()
            }
            // Each profile starts with a zeroed classIds array sized by its class count and an
            // empty TreeMap of method flags; the second pass fills both.
            val profiles = Array(count) {
                val nameLength = IoKit.readUInt(stream, 2).toInt()
                val classCount = IoKit.readUInt(stream, 2).toInt()
                val hotMethodRegionSize = IoKit.readUInt(stream, 4)
                val checksum = IoKit.readUInt(stream, 4)
                val methodCount = IoKit.readUInt(stream, 4)
                DexProfile(apkName, String(IoKit.readBytes(stream, nameLength), StandardCharsets.UTF_8), checksum, classCount,
                    hotMethodRegionSize.toInt(), methodCount.toInt(), IntArray(classCount), TreeMap())
            }
            for (profile in profiles) {
                val available = stream.available()
                val regionSize = profile.hotMethodRegionSize
                val methodCount = profile.methodCount
                val methods = profile.methods
                // remaining is the number of bytes that must be left once this profile's hot
                // method region is consumed. The region is read by watching available(), not by
                // counting entries.
                val remaining = available - regionSize
                var methodIndex = 0
                while (stream.available() > remaining) {
                    // Method indices are delta-encoded from the previous hot method, and each gets
                    // flag 1. Example: deltas 4 then 3 mark methods 4 and 7.
                    methodIndex += IoKit.readUInt(stream, 2).toInt()
                    methods.put(methodIndex, 1)
                    // The inline entries after each method are parsed only to skip them, and none
                    // of their values is kept. A 1-byte count of 6 or 7 ends the entry with no
                    // further bytes. Any other count is followed by that many groups of one byte,
                    // a 1-byte class count and 2 bytes per class.
                    var inlineCount = IoKit.readUInt(stream, 2).toInt()
                    while (inlineCount > 0) {
                        IoKit.readUInt(stream, 2)
                        var dexCount = IoKit.readUInt(stream, 1).toInt()
                        if (dexCount != 6 && dexCount != 7) {
                            while (dexCount > 0) {
                                IoKit.readUInt(stream, 1)
                                var classes = IoKit.readUInt(stream, 1).toInt()
                                while (classes > 0) {
                                    IoKit.readUInt(stream, 2)
                                    classes--
                                }
                                dexCount--
                            }
                        }
                        inlineCount--
                    }
                }
                // Reading past the declared region size is reported as an error instead of letting
                // the following sections be misread.
                if (stream.available() != remaining) {
                    Errors.fail("Read too much data during profile line parse")
                    return null
                }
                profile.classIds = readReferenceTable(stream, profile.classCount)
                // The bitmap holds two bits per method, rounded up to whole bytes. Example:
                // methodCount 5 needs 10 bits, (10 + 7) and ~7 = 16, so 2 bytes are read. Bit m
                // adds flag 2 and bit m + methodCount adds flag 4. BitSet reads bits little-endian
                // within each byte, the same order writeMethodData uses with 1 shl (index % 8).
                val set = BitSet.valueOf(IoKit.readBytes(stream, ((methodCount * 2 + 7) and 7.inv()) / 8))
                for (method in 0 until methodCount) {
                    var methodFlags = if (set.get(method)) 2 else 0
                    if (set.get(method + methodCount)) {
                        methodFlags = methodFlags or 4
                    }
                    // Flags merge with any hot flag from the first pass, so a hot method whose
                    // first bit is set ends as 1 or 2 = 3. Methods with no bits set keep their
                    // existing entry or stay absent.
                    if (methodFlags != 0) {
                        var existing = methods.get(method)
                        if (existing == null) {
                            existing = 0
                        }
                        methods.put(method, methodFlags or existing)
                    }
                }
            }
            return profiles
        }

        @JvmStatic
        fun removeCmcdParam(uri: Uri): Uri {
            // Only process hierarchical URIs that actually have CMCD
            if (!uri.isHierarchical || uri.getQueryParameter("CMCD") == null) {
                return uri
            }

            // buildUpon keeps the scheme, authority, path and fragment; only the query is rebuilt
            // below.
            val builder = uri.buildUpon()

            // Clear all existing query params and re-add all except CMCD
            builder.clearQuery()
            for (paramName in uri.queryParameterNames) {
                if (paramName != "CMCD") {
                    // Every value of a repeated name is re-added, so a=1&a=2 stays as two entries.
                    // The builder re-encodes the values, so the query text need not match the
                    // input byte for byte.
                    for (paramValue in uri.getQueryParameters(paramName)) {
                        builder.appendQueryParameter(paramName, paramValue)
                    }
                }
            }

            return builder.build()
        }

        /**
         * Resumes continuation with result, taking a dispatch-aware path for a DispatchedFrame. A
         * failed result is stored as a FailedState that wraps its exception. If the dispatcher
         * says dispatch is needed, that state is saved on the frame with resumeMode 1 and the
         * frame is dispatched as a Runnable. Otherwise the frame either runs on the current
         * thread's event loop or is queued there. Any other continuation is simply resumed with
         * result.
         */
        @JvmStatic
        fun resumeCancellable(continuation: Resumable, result: Any?) {
            if (continuation is DispatchedFrame) {
                val dispatcher = continuation.dispatcher
                val inner = continuation.continuation
                val error = ResultOps.exceptionOrNull(result)
                val state: Any? = if (error == null) result else FailedState(error, false)
                if (needsDispatchSafely(dispatcher, inner.frameContext())) {
                    continuation.state = state
                    continuation.resumeMode = 1
                    dispatchSafely(dispatcher, inner.frameContext(), continuation)
                    return
                }
                val loop = LoopRegistry.current()
                // A useCount of at least 2^32 (4294967296) saves the state on the frame and sends
                // it to the loop's unconfined queue instead of running it inside this call.
                if (loop.useCount >= 4294967296L) {
                    continuation.state = state
                    continuation.resumeMode = 1
                    loop.dispatchUnconfined(continuation)
                } else {
                    // Inline path: the use count is raised before running and lowered on every
                    // exit. The decrement also sits inside the inner catch so it still happens
                    // when handleFatal rethrows.
                    loop.incrementUseCount(true)
                    try {
                        val job = inner.frameContext().lookup(CommonKeys.jobKey) as JobHandle?
                        if (job != null && !job.isActive()) {
                            continuation.resumeWith(ResultKit.failure(job.cancellationCause()))
                        } else {
                            val countOrElement = continuation.countOrElement
                            val context = inner.frameContext()
                            // The frame's thread-context element is installed for the duration of
                            // inner.resumeWith. The old value is restored afterwards, unless an
                            // UndispatchedTask exists and its clearContext returns false.
                            val oldValue = ThreadCtx.update(context, countOrElement)
                            val undispatched: UndispatchedTask? = if (oldValue !== ThreadCtx.NONE) {
                                SharedKit.updateUndispatched(inner, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                inner.resumeWith(result)
                            } finally {
                                if (undispatched == null || undispatched.clearContext()) {
                                    ThreadCtx.restore(context, oldValue)
                                }
                            }
                        }
                        // After the resume, any work queued on the unconfined loop in the meantime
                        // is drained before returning.
                        while (loop.processUnconfined()) {
                        }
                    } catch (e: Throwable) {
                        // Throwables from the resume or the drain go to handleFatal instead of
                        // propagating.
                        try {
                            continuation.handleFatal(e)
                        } catch (fatal: Throwable) {
                            loop.decrementUseCount(true)
                            throw fatal
                        }
                    }
                    loop.decrementUseCount(true)
                }
                return
            }
            continuation.resumeWith(result)
        }

        /**
         * Wraps any Throwable from dispatchTask, errors included, in a DispatchFailure that names
         * the dispatcher and context, so callers see one failure type that identifies the failing
         * dispatcher.
         */
        @JvmStatic
        fun dispatchSafely(dispatcher: TaskDispatcher, context: CoroutineCtx, runnable: Runnable) {
            try {
                dispatcher.dispatchTask(context, runnable)
            } catch (e: Throwable) {
                throw DispatchFailure(e, dispatcher, context)
            }
        }

        /**
         * Applies the same wrapping to needsDispatch. resumeCancellable calls this before choosing
         * between dispatch and an inline resume.
         */
        @JvmStatic
        fun needsDispatchSafely(dispatcher: TaskDispatcher, context: CoroutineCtx): Boolean {
            try {
                return dispatcher.needsDispatch(context)
            } catch (e: Throwable) {
                throw DispatchFailure(e, dispatcher, context)
            }
        }

        // Montgomery ladder over the field elements, followed by inversion and encoding to 32 bytes.
        @JvmStatic
        fun scalarMultiply(scalar: LongArray, point: LongArray): ByteArray {
            // scalar holds one byte per element, little-endian, so bit n is bit (n and 7) of
            // scalar[n shr 3]. point is the base x coordinate as ten limbs. (x2, z2) starts as (1,
            // 0) and (x3, z3) as (point, 1), both projective, and the result is read as x3 / z3.
            var x2 = longArrayOf(1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)
            var z2 = longArrayOf(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)
            var z3 = longArrayOf(1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L)
            var bit = 254
            var x3 = point
            var swap = 1
            // The ladder reads scalar bits 253 down to 2; bit 254 and bits 1 and 0 are not read
            // here.
            while (true) {
                val next = bit - 1
                if (bit <= 2) {
                    break
                }
                // Each step takes sums and differences of both points. From them it forms a
                // differential addition, with crossSumSquared as the x part and scaledDiff (point
                // times the squared cross difference) as the z part, and a doubling of (x3, z3):
                // doubledX, and doubledZ from delta * (121665 * delta + sum3Squared).
                val sum3 = add(x3, z3)
                val diff3 = subtract(x3, z3)
                val sum2 = add(x2, z2)
                val diff2 = subtract(x2, z2)
                val cross1 = multiply(sum2, diff3)
                val cross2 = multiply(sum3, diff2)
                val crossSum = add(cross1, cross2)
                val crossDiffSquared = squareTimes(subtract(cross1, cross2), 1)
                val crossSumSquared = squareTimes(crossSum, 1)
                val scaledDiff = multiply(crossDiffSquared, point)
                val sum3Squared = squareTimes(sum3, 1)
                val diff3Squared = squareTimes(diff3, 1)
                val doubledX = multiply(sum3Squared, diff3Squared)
                val delta = subtract(sum3Squared, diff3Squared)
                val doubledZ = multiply(delta, add(scaleBy121665(delta), sum3Squared))
                // current is the scalar bit, and swap is the previous bit. current xor swap
                // selects one of two assignments of the four results, which merges the conditional
                // swap of the two points into the step. Example: two equal bits in a row select
                // row 0, so doubledX goes to x3; a change of bit selects row 1, so doubledX goes
                // to x2.
                val current = (scalar[next shr 3] shr (next and 7)).toInt() and 1
                val options = arrayOf(
                    arrayOf(doubledX, crossSumSquared, doubledZ, scaledDiff),
                    arrayOf(crossSumSquared, doubledX, scaledDiff, doubledZ)
                )
                val chosen = options[current xor swap]
                x3 = chosen[0]
                x2 = chosen[1]
                z3 = chosen[2]
                z2 = chosen[3]
                swap = current
                bit = next
            }
            // Three more doublings of (x3, z3), which multiply that point by 8.
            var rounds = 3
            while (true) {
                val remaining = rounds - 1
                if (rounds <= 0) {
                    break
                }
                val sumSquared = squareTimes(add(x3, z3), 1)
                val diffSquared = squareTimes(subtract(x3, z3), 1)
                x3 = multiply(sumSquared, diffSquared)
                val delta = subtract(sumSquared, diffSquared)
                z3 = multiply(delta, add(scaleBy121665(delta), sumSquared))
                rounds = remaining
            }
            // Raises z3 to p - 2 through a fixed chain of squarings and products, which by
            // Fermat's little theorem inverts z3 modulo p = 2^255 - 19. Exponents along the chain:
            // squared 2, pow9 9, pow11 11, run5 2^5 - 1, run10 2^10 - 1, run20 2^20 - 1, run50
            // 2^50 - 1, run100 2^100 - 1.
            val squared = squareTimes(z3, 1)
            val pow9 = multiply(squareTimes(squared, 2), z3)
            val pow11 = multiply(pow9, squared)
            val run5 = multiply(squareTimes(pow11, 1), pow9)
            val run10 = multiply(squareTimes(run5, 5), run5)
            val run20 = multiply(squareTimes(run10, 10), run10)
            val run50 = multiply(squareTimes(multiply(squareTimes(run20, 20), run20), 10), run10)
            val run100 = multiply(squareTimes(run50, 50), run50)
            // The chain continues: run100 becomes 2^200 - 1, then 2^250 - 1 with run50, and
            // finally 2^255 - 32 + 11 = 2^255 - 21 = p - 2 with pow11. Multiplying by x3 gives x3
            // / z3.
            val result = multiply(x3, multiply(squareTimes(multiply(squareTimes(multiply(squareTimes(run100, 100), run100), 50), run50), 5), pow11))
            // Carry pass with offsets: limb 0 gets 2^26 and every later limb gets its maximum,
            // 2^26 - 1 or 2^25 - 1. Weighted by limb position, these offsets sum to exactly 2^255.
            // Signed shifts carry each limb into the next. Masking limb 9 to 25 bits then drops
            // bit 255, so the added 2^255 vanishes and every limb ends inside its width.
            val r0 = result[0] + 67108864L
            val r1 = result[1] + 33554431L + (r0 shr 26)
            val r2 = result[2] + 67108863L + (r1 shr 25)
            val r3 = result[3] + 33554431L + (r2 shr 26)
            val r4 = result[4] + 67108863L + (r3 shr 25)
            val r5 = result[5] + 33554431L + (r4 shr 26)
            val r6 = result[6] + 67108863L + (r5 shr 25)
            val r7 = result[7] + 33554431L + (r6 shr 26)
            val r8 = result[8] + 67108863L + (r7 shr 25)
            val limbs = longArrayOf(
                r0 and 0x3ffffffL, r1 and 0x1ffffffL, r2 and 0x3ffffffL, r3 and 0x1ffffffL, r4 and 0x3ffffffL,
                r5 and 0x1ffffffL, r6 and 0x3ffffffL, r7 and 0x1ffffffL, r8 and 0x3ffffffL,
                (result[9] + 33554431L + (r8 shr 26)) and 0x1ffffffL
            )
            // Repacks the 255 bits into eight 32-bit words. Limb 0 starts at bit 0, limb 1 at bit
            // 26, limb 2 at bit 51, and limb 5 at bit 128, which is why words[4] begins with
            // limbs[5] unshifted. Bits above 32 in a word are discarded by the byte extraction
            // below.
            val words = longArrayOf(
                limbs[0] or (limbs[1] shl 26),
                (limbs[1] ushr 6) or (limbs[2] shl 19),
                (limbs[2] ushr 13) or (limbs[3] shl 13),
                (limbs[3] ushr 19) or (limbs[4] shl 6),
                limbs[5] or (limbs[6] shl 25),
                (limbs[6] ushr 7) or (limbs[7] shl 19),
                (limbs[7] ushr 13) or (limbs[8] shl 12),
                (limbs[9] shl 6) or (limbs[8] ushr 20)
            )
            val out = ByteArray(32)
            var position = 0
            // Each word is written little-endian, four bytes at a time, giving 32 output bytes
            // with the least significant byte first.
            for (w in 0 until 8) {
                val word = words[w]
                System.arraycopy(
                    byteArrayOf(
                        (word and 0xffL).toByte(), ((word shr 8) and 0xffL).toByte(),
                        ((word shr 16) and 0xffL).toByte(), ((word shr 24) and 0xffL).toByte()
                    ), 0, out, position, 4
                )
                position += 4
            }
            return out
        }

        /**
         * Stores value at index masked by slots.size - 1, which wraps within the array only when
         * slots.size is a power of two. Example: size 8 and index 13 store into slot 5. The Long
         * is narrowed to its low 32 bits before masking.
         */
        @JvmStatic
        fun storeSlot(slots: Array<Any?>, index: Long, value: Any?) {
            slots[index.toInt() and (slots.size - 1)] = value
        }

        /**
         * Composable that draws a clickable surface. Its shadow elevation follows the latest
         * interaction, or stays 0 when elevation is null. Each parameter has a 3-bit slot in
         * dirty, set to its changed value (4, 32, 256, …) or its same value (2, 16, 128, …). When
         * every slot reads same and bit 0 is clear, shouldExecute lets the body be skipped.
         * endRestart's scope receives a CardRestart holding the original arguments, so this scope
         * can be recomposed on its own.
         */
        @JvmStatic
        fun elevatedSurface(onClick: Action0, modifier: UiModifier?, elevation: ElevationSpec?, shape: UiShape, colors: ColorSet,
                            border: StrokeSpec, content: ComposableLambda, composer: UiComposer, changed: Int) {
            composer.startRestart(-1084573925)
            val dirtyBase = (if ((changed and 6) == 0) changed or (if (composer.changedInstance(onClick)) 4 else 2) else changed) or
                (if (composer.changed(modifier)) 32 else 16) or (if (composer.changedBool(true)) 256 else 128) or
                (if (composer.changed(null)) 2048 else 1024) or (if (composer.changed(elevation)) 16384 else 8192) or
                (if (composer.changed(shape)) 131072 else 65536) or (if (composer.changed(null)) 1048576 else 524288) or
                (if (composer.changed(colors)) 8388608 else 4194304)
            val dirty = (if (composer.changed(border)) 67108864 else 33554432) or dirtyBase
            // 0x12492493 keeps bit 0 and the same bit of each slot (2 shl 3k). Equality with
            // 0x12492492 (306783378) means every slot reads same and bit 0 is clear, the only case
            // in which skipping is offered.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                composer.startDefaults()
                // If bit 0 of changed is set and the defaults are still valid, the defaults group
                // is skipped; the defaults section holds nothing else here.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                composer.startReplace(497721888)
                // rememberedValue is read in the same sequence on every path, with startReplace
                // groups around branches, so each call site meets its own stored value. EMPTY
                // means nothing has been stored yet.
                val hubValue = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                val interactions = (if (hubValue === empty) MiscUtils.rememberHub(composer) else hubValue) as InteractionHub
                composer.endGroup(false)
                val shifted = dirty shr 6
                composer.startReplace(-2133647540)
                val secondColor = colors.secondary
                val secondState = StateKit.rememberLatest(ColorValue(secondColor), composer)
                composer.endGroup(false)
                var semanticsValue = composer.rememberedValue()
                if (semanticsValue === empty) {
                    semanticsValue = SemanticsBlock(2.toByte())
                    composer.updateRememberedValue(semanticsValue)
                }
                val semanticModifier = Semantics.apply(modifier, false, semanticsValue as Action1)
                composer.startReplace(-655254499)
                val firstColor = colors.primary
                val firstState = StateKit.rememberLatest(ColorValue(firstColor), composer)
                composer.endGroup(false)
                val surfaceColor = (firstState.value as ColorValue).value
                val contentColor = ColorValue.withAlpha(1.0f, (secondState.value as ColorValue).value)
                val animated: AnimatedValue?
                if (elevation == null) {
                    composer.startReplace(498128545)
                    composer.endGroup(false)
                    animated = null
                } else {
                    composer.startReplace(1401541984)
                    composer.startReplace(-1588756907)
                    var listValue = composer.rememberedValue()
                    if (listValue === empty) {
                        listValue = ObservableList()
                        composer.updateRememberedValue(listValue)
                    }
                    val interactionList = listValue as ObservableList
                    val hubChanged = composer.changed(interactions)
                    var collector = composer.rememberedValue()
                    if (hubChanged || collector === empty) {
                        collector = InteractionCollector(interactions, interactionList, null, 2.toByte())
                        composer.updateRememberedValue(collector)
                    }
                    EffectUtils.launched(collector as Action2, composer, interactions)
                    val interaction = ListKit.lastOrNull(interactionList) as UiInteraction?
                    val target: Float = if (interaction is PressEvent) {
                        8.0f
                    } else if (interaction is HoverEvent || interaction is FocusEvent) {
                        4.0f
                    } else {
                        2.0f
                    }
                    // The AnimatedHolder starts at the first target and survives recompositions.
                    // The ElevationAnimator effect moves it toward each new target and is rebuilt
                    // when the target, holder, elevation or interaction changes.
                    var holderValue = composer.rememberedValue()
                    if (holderValue === empty) {
                        holderValue = AnimatedHolder(DpValue(target), ElevationSpec.dpConverter, null, 12)
                        composer.updateRememberedValue(holderValue)
                    }
                    val holder = holderValue as AnimatedHolder
                    val targetDp = DpValue(target)
                    val restart = composer.changedInstance(holder) or composer.changedFloat(target) or
                        ((((shifted and 0xe) xor 6) > 4 && composer.changedBool(true)) || (shifted and 6) == 4) or
                        ((((shifted and 0x380) xor 0x180) > 256 && composer.changed(elevation)) || (shifted and 0x180) == 256) or
                        composer.changedInstance(interaction)
                    var animator = composer.rememberedValue()
                    if (restart || animator === empty) {
                        val created = ElevationAnimator(holder, target, elevation, interaction, null)
                        composer.updateRememberedValue(created)
                        animator = created
                    }
                    EffectUtils.launched(animator as Action2, composer, targetDp)
                    animated = holder.animated
                    composer.endGroup(false)
                    composer.endGroup(false)
                }
                // Surface color comes from colors.primary and content color from colors.secondary
                // at full alpha, both read through rememberLatest states. The elevation passed on
                // is the animated dp value, or 0 when there is no elevation spec.
                SurfaceKit.surface(onClick, semanticModifier, shape, surfaceColor, contentColor,
                    if (animated != null) (animated.valueState.value as DpValue).dp else 0.0f, interactions,
                    LambdaKit.remember(-20345758, ComposeBlock(secondState, border, content, 4.toByte()), composer), composer,
                    (shifted and 0x1c00) or ((dirty and 0xe) or 0x30000000 or (dirty and 0x380)) or (0x380000 and dirty))
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = CardRestart(onClick, modifier, elevation, shape, colors, border, content, changed)
            }
        }

        @JvmStatic
        fun modifierFor(source: ModifierSource): UiModifier {
            return SourceModifier(source)
        }

        /**
         * Composable for the message entry bar. It remembers the selected SIM, the picked
         * attachment URI, an attachment type that starts as SMS, and the counter text, and effects
         * keyed on the values each depends on refresh them. The layout is a padded column with an
         * optional SIM chip row, then a bottom-aligned row holding the attach button, a rounded
         * bubble with the attachment preview and text field, a counter line, and the send button.
         * Each startNode closes with endGroup(true) and each startReplace with endGroup(false).
         */
        @JvmStatic
        fun messageComposer(text: String, subscriptionId: Long, onSend: Action1, onValueChange: Action1, onAttachmentPicked: Action1,
                            onClearAttachment: Action0, onSimSelect: Action0?, onAfterSend: Action0, composer: UiComposer, changed: Int) {
            val centerVertically = CommonKeys.verticalCenter
            val spaced = LayoutDefaults.spaced
            composer.startRestart(1488145945)
            val dirty = changed or (if (composer.changed(text)) 4 else 2) or (if (composer.changedLong(subscriptionId)) 32 else 16) or
                (if (composer.changedInstance(onSend)) 256 else 128) or (if (composer.changedInstance(onSimSelect)) 1048576 else 524288) or
                (if (composer.changedInstance(null)) 8388608 else 4194304) or (if (composer.changedInstance(onAfterSend)) 67108864 else 33554432)
            // 0x2492493 checks bit 0 and the same bits of slots 0 to 8. Slots 3 to 5
            // (onValueChange, onAttachmentPicked, onClearAttachment) are never queried, so their
            // same bits can only come from changed.
            if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                val context = composer.consume(PlatformLocals.context) as Context
                val inspectionKey = InspectionLocal.mode
                val inspecting = composer.consume(inspectionKey) as Boolean
                val hubValue = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                val interactions = (if (hubValue === empty) MiscUtils.rememberHub(composer) else hubValue) as InteractionHub
                var simValue = composer.rememberedValue()
                if (simValue === empty) {
                    simValue = StateKit.mutable(null)
                    composer.updateRememberedValue(simValue)
                }
                val simState = simValue as MutableValue
                val subscriptionKey: Long? = subscriptionId
                val contextChanged = composer.changedInstance(context)
                val idBits = dirty and 0x70
                // The SIM loader is recreated when the context instance changes or
                // subscriptionId's slot reads changed (32). It is launched keyed on
                // subscriptionId, so a new id restarts the load.
                val reloadSim = contextChanged or (idBits == 32)
                var simLoader = composer.rememberedValue()
                if (reloadSim || simLoader === empty) {
                    simLoader = SimLoader(context, subscriptionId, simState, null)
                    composer.updateRememberedValue(simLoader)
                }
                EffectUtils.launched(simLoader as Action2, composer, subscriptionKey)
                var attachmentValue = composer.rememberedValue()
                if (attachmentValue === empty) {
                    attachmentValue = StateKit.mutable(null)
                    composer.updateRememberedValue(attachmentValue)
                }
                val attachmentState = attachmentValue as MutableValue
                val pickerContextChanged = composer.changedInstance(context)
                var pickedValue = composer.rememberedValue()
                if (pickerContextChanged || pickedValue === empty) {
                    pickedValue = PickerResultBlock(context, onAttachmentPicked, attachmentState, 0.toByte())
                    composer.updateRememberedValue(pickedValue)
                }
                val onPicked = pickedValue as Action1
                val contract = PickerContract(1.toByte())
                val pickedChanged = composer.changed(onPicked)
                var forwardValue = composer.rememberedValue()
                if (pickedChanged || forwardValue === empty) {
                    forwardValue = ForwardBlock(onPicked, 1.toByte())
                    composer.updateRememberedValue(forwardValue)
                }
                val launcher = LauncherKit.rememberLauncher(contract, forwardValue as Action1, composer, 0)
                var typeValue = composer.rememberedValue()
                if (typeValue === empty) {
                    typeValue = StateKit.mutable("SMS")
                    composer.updateRememberedValue(typeValue)
                }
                val typeState = typeValue as MutableValue
                val attachment = attachmentState.value as Uri?
                var typeLoader = composer.rememberedValue()
                if (typeLoader === empty) {
                    typeLoader = AttachmentTypeLoader(attachmentState, typeState, null, 2.toByte())
                    composer.updateRememberedValue(typeLoader)
                }
                EffectUtils.launched(typeLoader as Action2, composer, attachment)
                var counterValue = composer.rememberedValue()
                if (counterValue === empty) {
                    // The first counter text is computed synchronously, so the line is filled on
                    // the first frame. In inspection mode a fixed 10/140 is shown instead of
                    // querying SmsManager.
                    counterValue = StateKit.mutable(if (inspecting) "10/140" else getSmsCounterText(context, text, subscriptionId))
                    composer.updateRememberedValue(counterValue)
                }
                val counterState = counterValue as MutableValue
                val counterContextChanged = composer.changedInstance(context)
                val textBits = dirty and 0xe
                // CounterUpdater is rebuilt when the context, the text (slot bits 4) or the
                // subscription id (slot bits 32) changes. The effect is keyed on text, so every
                // edit triggers a recount.
                val recount = counterContextChanged or (textBits == 4) or (idBits == 32)
                var counterUpdater = composer.rememberedValue()
                if (recount || counterUpdater === empty) {
                    counterUpdater = CounterUpdater(context, text, subscriptionId, counterState, null)
                    composer.updateRememberedValue(counterUpdater)
                }
                EffectUtils.launched(counterUpdater as Action2, composer, text)
                val blank = BlankModifier.instance
                val columnModifier = ModifierKit.padAll(SizeKit.fillWidth(blank, 1.0f), 4.0f)
                val top = LayoutDefaults.top
                val start = CommonKeys.horizontalStart
                val columnPolicy = ColumnKit.policy(top, start, composer, 0)
                // Every layout node gets its measure policy, composition locals and key hash
                // before its modifier, in the same sequence used for each node in this function.
                val columnHash = composer.compoundKey.hashCode()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = LayoutKit.materialize(composer, columnModifier)
                composer.startNode()
                val factory = UiLayoutNode.factory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                NodeKit.set(setPolicy, composer, columnPolicy)
                val setLocals = NodeSetters.setLocals
                NodeKit.set(setLocals, composer, columnLocals)
                val setKeyHash = NodeSetters.setKeyHash
                NodeKit.set(setKeyHash, composer, columnHash)
                NodeKit.finish(composer)
                val setModifier = NodeSetters.setModifier
                NodeKit.set(setModifier, composer, columnMaterialized)
                // The SIM chip row appears only on dual-SIM devices or in inspection mode. The
                // empty startReplace/endGroup pair in the other branch keeps the group structure
                // identical either way.
                if (!inspecting && !SimKit.hasDualSim(context)) {
                    composer.startReplace(1211330771)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(1210037265)
                    val simRowModifier = SizeKit.fillWidth(ModifierKit.padAll(blank, 4.0f), 1.0f)
                    val simRowPolicy = RowKit.policy(spaced, centerVertically, composer, 6)
                    val simRowHash = composer.compoundKey.hashCode()
                    val simRowLocals = composer.currentLocals()
                    val simRowMaterialized = LayoutKit.materialize(composer, simRowModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeKit.set(setPolicy, composer, simRowPolicy)
                    NodeKit.set(setLocals, composer, simRowLocals)
                    MiscUtils.setKeyHash(simRowHash, composer, setKeyHash, composer)
                    NodeKit.set(setModifier, composer, simRowMaterialized)
                    val simClick: Action0
                    // Without an onSimSelect callback the chip still gets a remembered no-op click
                    // handler.
                    if (onSimSelect == null) {
                        composer.startReplace(-1390987342)
                        var noOp = composer.rememberedValue()
                        if (noOp === empty) {
                            noOp = NoOpBlock(22.toByte())
                            composer.updateRememberedValue(noOp)
                        }
                        simClick = noOp as Action0
                        composer.endGroup(false)
                    } else {
                        composer.startReplace(-599060694)
                        composer.endGroup(false)
                        simClick = onSimSelect
                    }
                    compactCard(simClick, null, LambdaKit.remember(1321743115, SendIconBlock(inspecting, simState), composer), composer, 805306368, 510)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                val rowModifier = SizeKit.fillWidth(blank, 1.0f)
                val startArrangement = LayoutDefaults.start
                val rowPolicy = RowKit.policy(startArrangement, centerVertically, composer, 0)
                val rowHash = composer.compoundKey.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = LayoutKit.materialize(composer, rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, rowPolicy)
                NodeKit.set(setLocals, composer, rowLocals)
                MiscUtils.setKeyHash(rowHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, rowMaterialized)
                val innerRowModifier = SizeKit.fillWidth(blank, 1.0f)
                val innerRowPolicy = RowKit.policy(startArrangement, CommonKeys.verticalBottom, composer, 48)
                val innerRowHash = composer.compoundKey.hashCode()
                val innerRowLocals = composer.currentLocals()
                val innerRowMaterialized = LayoutKit.materialize(composer, innerRowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, innerRowPolicy)
                NodeKit.set(setLocals, composer, innerRowLocals)
                MiscUtils.setKeyHash(innerRowHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, innerRowMaterialized)
                val attachColumnModifier = ModifierKit.padEach(blank, 0.0f, 0.0f, 0.0f, 20.0f, 7)
                val center = LayoutDefaults.center
                val attachColumnPolicy = ColumnKit.policy(center, start, composer, 6)
                val attachColumnHash = composer.compoundKey.hashCode()
                val attachColumnLocals = composer.currentLocals()
                val attachColumnMaterialized = LayoutKit.materialize(composer, attachColumnModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, attachColumnPolicy)
                NodeKit.set(setLocals, composer, attachColumnLocals)
                MiscUtils.setKeyHash(attachColumnHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, attachColumnMaterialized)
                val launcherChanged = composer.changedInstance(launcher)
                var launchValue = composer.rememberedValue()
                if (launcherChanged || launchValue === empty) {
                    launchValue = LaunchBlock(launcher, 0.toByte())
                    composer.updateRememberedValue(launchValue)
                }
                ButtonKit.iconButton(launchValue as Action0, null, false, null, null, Singletons.attachIcon, composer, 1572864, 62)
                composer.endGroup(true)
                // WeightModifier(1.0f, true) gives the field column the remaining width, leaving
                // the attach and send columns at their natural sizes.
                val fieldColumnModifier = SizeKit.fillWidth(blank, 1.0f).then(WeightModifier(1.0f, true))
                val fieldColumnPolicy = ColumnKit.policy(top, start, composer, 0)
                val fieldColumnHash = composer.compoundKey.hashCode()
                val fieldColumnLocals = composer.currentLocals()
                val fieldColumnMaterialized = LayoutKit.materialize(composer, fieldColumnModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, fieldColumnPolicy)
                NodeKit.set(setLocals, composer, fieldColumnLocals)
                MiscUtils.setKeyHash(fieldColumnHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, fieldColumnMaterialized)
                val bubbleClip = CommonOps.clip(blank, Shapes.roundedCorners(24.0f, 24.0f, 24.0f, 24.0f))
                val paletteKey = PaletteLocal.current
                val surfaceTone = (composer.consume(paletteKey) as Palette).surfaceTone
                val rectangle = ModifierKit.rectangle
                val bubbleModifier = Singletons.background(bubbleClip, surfaceTone, rectangle)
                val bubblePolicy = ColumnKit.policy(top, start, composer, 0)
                val bubbleHash = composer.compoundKey.hashCode()
                val bubbleLocals = composer.currentLocals()
                val bubbleMaterialized = LayoutKit.materialize(composer, bubbleModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, bubblePolicy)
                NodeKit.set(setLocals, composer, bubbleLocals)
                MiscUtils.setKeyHash(bubbleHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, bubbleMaterialized)
                // The preview is shown only while an attachment URI is held. Its clear handler is
                // remembered once and is given onClearAttachment and attachmentState.
                if (attachmentState.value as Uri? != null) {
                    composer.startReplace(528025160)
                    val shownAttachment = attachmentState.value as Uri?
                    var clearValue = composer.rememberedValue()
                    if (clearValue === empty) {
                        clearValue = ClearAttachmentBlock(onClearAttachment, attachmentState, 0.toByte())
                        composer.updateRememberedValue(clearValue)
                    }
                    attachmentPreview(shownAttachment, clearValue as Action0, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(528240424)
                    composer.endGroup(false)
                }
                val fieldRowPolicy = RowKit.policy(startArrangement, centerVertically, composer, 0)
                val fieldRowHash = composer.compoundKey.hashCode()
                val fieldRowLocals = composer.currentLocals()
                val fieldRowMaterialized = LayoutKit.materialize(composer, blank)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, fieldRowPolicy)
                NodeKit.set(setLocals, composer, fieldRowLocals)
                MiscUtils.setKeyHash(fieldRowHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, fieldRowMaterialized)
                val weightedModifier = SizeKit.fillWidth(WeightModifier(1.0f, true), 1.0f)
                val weightedPolicy = ColumnKit.policy(spaced, start, composer, 6)
                val weightedHash = composer.compoundKey.hashCode()
                val weightedLocals = composer.currentLocals()
                val weightedMaterialized = LayoutKit.materialize(composer, weightedModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, weightedPolicy)
                NodeKit.set(setLocals, composer, weightedLocals)
                MiscUtils.setKeyHash(weightedHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, weightedMaterialized)
                val fieldStyle = TextStyleSpec((composer.consume(paletteKey) as Palette).onSurfaceTone, UnitKit.sp(16), null, null, 0L, 0, 0L, 16777212)
                val cursorBrush = SolidBrush((composer.consume(paletteKey) as Palette).onSurfaceTone)
                val fieldModifier = SizeKit.fillWidth(blank, 1.0f)
                val keyboard = KeyboardSpec(0, 0, 126)
                var changeValue = composer.rememberedValue()
                if (changeValue === empty) {
                    changeValue = ForwardBlock(onValueChange, 0.toByte())
                    composer.updateRememberedValue(changeValue)
                }
                FieldKit.basicField(text, changeValue as Action1, fieldModifier, false, fieldStyle, keyboard, null, false, 7, 0, null, null, null,
                    cursorBrush, LambdaKit.remember(104097233, TrailingBlock(text, interactions, 4.toByte()), composer), composer,
                    textBits or 0x36180180, 15512)
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(true)
                val counterModifier = SizeKit.fillWidth(blank, 1.0f)
                val counterPolicy = ColumnKit.policy(top, CommonKeys.horizontalCenter, composer, 48)
                val counterHash = composer.compoundKey.hashCode()
                val counterLocals = composer.currentLocals()
                val counterMaterialized = LayoutKit.materialize(composer, counterModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, counterPolicy)
                NodeKit.set(setLocals, composer, counterLocals)
                MiscUtils.setKeyHash(counterHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, counterMaterialized)
                val counterText = counterState.value as String
                val outlineTone = (composer.consume(paletteKey) as Palette).outlineTone
                val counterSize = UnitKit.sp(12)
                TextKit.text(counterText, ModifierKit.padEach(blank, 0.0f, 0.0f, 8.0f, 0.0f, 11), outlineTone, counterSize, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24624, 0, 262120)
                composer.endGroup(true)
                composer.endGroup(true)
                val showSend: Boolean
                // The send button appears whenever there is non-blank text or an attachment. With
                // neither, it appears only in inspection mode.
                if (StringChecks.isBlank(text) && attachmentState.value as Uri? == null) {
                    composer.startReplace(1927684062)
                    showSend = composer.consume(inspectionKey) as Boolean
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-371395534)
                    composer.endGroup(false)
                    showSend = true
                }
                if (showSend) {
                    composer.startReplace(-371288356)
                    val sendColumnModifier = ModifierKit.padEach(blank, 0.0f, 0.0f, 0.0f, 20.0f, 7)
                    val sendColumnPolicy = ColumnKit.policy(center, start, composer, 6)
                    val sendColumnHash = composer.compoundKey.hashCode()
                    val sendColumnLocals = composer.currentLocals()
                    val sendColumnMaterialized = LayoutKit.materialize(composer, sendColumnModifier)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeKit.set(setPolicy, composer, sendColumnPolicy)
                    NodeKit.set(setLocals, composer, sendColumnLocals)
                    MiscUtils.setKeyHash(sendColumnHash, composer, setKeyHash, composer)
                    NodeKit.set(setModifier, composer, sendColumnMaterialized)
                    // The send action is rebuilt when onAfterSend (slot 8, 67108864) or onSend
                    // (slot 2, 256) reads changed. It receives both callbacks and attachmentState.
                    val sendChanged = ((dirty and 0xe000000) == 67108864) or ((dirty and 0x380) == 256)
                    var sendValue = composer.rememberedValue()
                    if (sendChanged || sendValue === empty) {
                        sendValue = TripleAction(onSend, onAfterSend, attachmentState, 6.toByte())
                        composer.updateRememberedValue(sendValue)
                    }
                    ButtonKit.iconButton(sendValue as Action0,
                        Singletons.background(CommonOps.clip(ModifierKit.padEach(blank, 8.0f, 0.0f, 0.0f, 0.0f, 14), Shapes.circle),
                            (composer.consume(paletteKey) as Palette).surfaceTone, rectangle),
                        false, null, null, Singletons.sendIcon, composer, 1572864, 60)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-370074613)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                // ComposerRestart captures every argument and the caller's changed bits, so this
                // scope can be recomposed on its own.
                scope.block = ComposerRestart(text, subscriptionId, onSend, onValueChange, onAttachmentPicked, onClearAttachment, onSimSelect, onAfterSend, changed)
            }
        }

        /**
         * Squares a field element times times in a row, returning input^(2^times). A times of 0 or
         * less still squares once, because the count is tested only after the first pass. The
         * limbs stay in locals across passes, so no array is allocated per square. The doubled
         * limbs (d*) and the multiples by 19 and 38 (m*) fold the high half of the product back
         * into the low limbs via 2^255 ≡ 19, with 38 where an odd-limb pair also needs the factor
         * 2.
         */
        @JvmStatic
        fun squareTimes(input: LongArray, times: Int): LongArray {
            var f0 = input[0]
            var f1 = input[1]
            var f2 = input[2]
            var f3 = input[3]
            var f4 = input[4]
            var f5 = input[5]
            var f6 = input[6]
            var f7 = input[7]
            var f8 = input[8]
            var f9 = input[9]
            var count = times
            while (true) {
                val d0 = f0 * 2L
                val d1 = f1 * 2L
                val d2 = f2 * 2L
                val d3 = f3 * 2L
                val d4 = f4 * 2L
                val d5 = f5 * 2L
                val d7 = f7 * 2L
                val m6 = f6 * 19L
                val m7 = f7 * 38L
                val m8 = f8 * 19L
                val m9 = f9 * 38L
                val h0 = m9 * d1 + (m8 * d2 + (m7 * d3 + (m6 * d4 + (f5 * f5 * 38L + f0 * f0))))
                val h4 = m9 * d5 + (m8 * f6 * 2L + (m7 * f7 + (f2 * f2 + (d1 * d3 + d0 * f4))))
                val h5 = m9 * f6 + (m8 * d7 + (d2 * f3 + (d1 * f4 + d0 * f5)))
                val h6 = m9 * d7 + (m8 * f8 + (f3 * d3 + (d2 * f4 + (d1 * d5 + d0 * f6))))
                val h7 = m9 * f8 + (d3 * f4 + (f5 * d2 + (d1 * f6 + d0 * f7)))
                val h8 = m9 * f9 + (f4 * f4 + (d3 * d5 + (d2 * f6 + (d7 * d1 + d0 * f8))))
                val h9 = f4 * d5 + (d3 * f6 + (d2 * f7 + (d1 * f8 + d0 * f9)))
                // The carry chain runs from limb 0 to limb 9, keeping each limb to 26 or 25 bits.
                // h0's carry enters c1, which already holds the products for limb 1.
                val low0 = h0 and 0x3ffffffL
                val c1 = m9 * f2 + (m8 * d3 + (m7 * f4 + (m6 * d5 + d0 * f1))) + (h0 shr 26)
                val low1 = c1 and 0x1ffffffL
                val c2 = m9 * d3 + (d4 * m8 + (m7 * d5 + (m6 * f6 + (f1 * d1 + d0 * f2)))) + (c1 shr 25)
                val low2 = c2 and 0x3ffffffL
                val c3 = m9 * f4 + (m8 * d5 + (m7 * f6 + (d1 * f2 + d0 * f3))) + (c2 shr 26)
                f3 = c3 and 0x1ffffffL
                val c4 = h4 + (c3 shr 25)
                f4 = c4 and 0x3ffffffL
                val c5 = h5 + (c4 shr 26)
                f5 = c5 and 0x1ffffffL
                val c6 = h6 + (c5 shr 25)
                f6 = c6 and 0x3ffffffL
                val c7 = h7 + (c6 shr 26)
                f7 = c7 and 0x1ffffffL
                val c8 = h8 + (c7 shr 25)
                f8 = c8 and 0x3ffffffL
                val c9 = h9 + (c8 shr 26)
                f9 = c9 and 0x1ffffffL
                // The carry out of limb 9 comes back as 19 times its value, split across limbs 0
                // and 1. Those two are not carried further, so they can slightly exceed their
                // widths before the next pass.
                val fold = (c9 shr 25) * 19L
                f0 = low0 + (fold and 0x3ffffffL)
                f1 = low1 + (fold shr 26)
                count--
                if (count <= 0) {
                    return longArrayOf(f0, f1, low2, f3, f4, f5, f6, f7, f8, f9)
                }
                // Limb 2 is taken from the carried value only for the next pass; on return, low2
                // is placed in the result directly.
                f2 = low2
            }
        }

        /**
         * Composable that shows the attachment in an outlined card padded by 8 on every side. The
         * card content receives a 24-unit rounded shape, the URI and onClear. Skipping requires
         * both slots to read same, that is (dirty and 0x13) == 18.
         */
        @JvmStatic
        fun attachmentPreview(uri: Uri?, onClear: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(-1179176657)
            val dirty = (if (composer.changedInstance(uri)) 4 else 2) or changed or (if (composer.changedInstance(onClear)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val shape = Shapes.roundedCorners(24.0f, 24.0f, 24.0f, 24.0f)
                val elevation = SharedUtils.elevationOf(62, 6.0f)
                LayoutKit.outlinedCard(ModifierKit.padAll(BlankModifier.instance, 8.0f), null, null, elevation,
                    LambdaKit.remember(-80822166, TripleContent(shape, uri, onClear, 2.toByte()), composer), composer, 24582)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = SwitchBlock(4.toByte(), changed, uri, onClear)
            }
        }

        /**
         * Returns x - y as ten limbs. It adds the limbs of 2p = 2(2^255 - 19) so that each limb
         * difference stays non-negative for inputs within their widths: 0x7ffffda = 2(2^26 - 19)
         * for limb 0, 0x7fffffe = 2(2^26 - 1) for the other even limbs, and 0x3fffffe = 2(2^25 -
         * 1) for odd limbs. Carries then flow upward as in scaleBy121665, and the carry out of
         * limb 9 returns to limb 0 times 19 with no further carry.
         */
        @JvmStatic
        fun subtract(x: LongArray, y: LongArray): LongArray {
            val z = LongArray(10)
            var i: Int
            var carry = x[0] + 0x7ffffda - y[0]
            z[0] = carry and 0x3ffffff
            run {
                i = 1
                while (i <= 9) {
                    carry = carry ushr if (i and 1 == 0) 25 else 26
                    carry += if (i and 1 == 0) x[i] + 0x7fffffe - y[i] else x[i] + 0x3fffffe - y[i]
                    z[i] = carry and if (i and 1 == 0) 0x3ffffffL else 0x1ffffffL
                    ++i
                }
            }
            carry = carry ushr 25
            z[0] += carry * 19
            return z
        }

        /**
         * Composable screen that collects model.stream into state through ResourceKit.collect and
         * builds a scaffold. The scaffold's body lambda captures that state together with the
         * model, navigator, context and all three callbacks. onAction is never queried, so its
         * slot reads same only when changed says so. The skip mask 0x2493 against 9362 covers
         * slots 0 to 4.
         */
        @JvmStatic
        fun threadScreen(model: ThreadModel, navigator: Navigator, onAction: Action1, primaryAction: Action0, secondaryAction: Action0,
                         composer: UiComposer, changed: Int) {
            composer.startRestart(309744974)
            val dirty = changed or (if (composer.changedInstance(model)) 4 else 2) or (if (composer.changedInstance(navigator)) 32 else 16) or
                (if (composer.changedInstance(primaryAction)) 2048 else 1024) or (if (composer.changedInstance(secondaryAction)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val context = composer.consume(PlatformLocals.context) as Context
                val state = ResourceKit.collect(model.stream, composer)
                ScaffoldKit.scaffold(6, 0L, 0L,
                    LambdaKit.remember(-1048330212, SheetBody(secondaryAction, model, onAction, context, primaryAction, state, navigator), composer),
                    composer, null, null, null)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = SheetRestart(model, navigator, onAction, primaryAction, secondaryAction, changed, 1.toByte())
            }
        }

        /**
         * Serializes profiles in the layout chosen by version, returning false only for an unknown
         * version. The sectioned layout writes a section table followed by the payloads. The
         * compressed and compressed-ordered layouts write a count, two sizes and one compressed
         * block from serializeLines. The two colon layouts write, per profile, a header, the key,
         * the method ids and absolute class ids, uncompressed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeProfile(stream: ByteArrayOutputStream, version: ByteArray, profiles: Array<DexProfile>): Boolean {
            val colonB = SharedUtils.profileVersionColonB
            val colonA = SharedUtils.profileVersionColonA
            val sectioned = SharedUtils.profileVersionSectioned
            if (Arrays.equals(version, sectioned)) {
                val sections = ArrayList<WritableSection>(3)
                val payloads = ArrayList<ByteArray>(3)
                // Dex section, stored uncompressed: a 2-byte dex count, then per dex the checksum,
                // type id count and method count (4 bytes each), a 2-byte key length and the key.
                // Example: one dex keyed base.apk (8 bytes) takes 2 + 14 + 8 = 24 bytes. The
                // written size must equal expected, otherwise an IllegalStateException is thrown.
                val dexSection = ByteArrayOutputStream().use { out ->
                    IoKit.writeUInt16(out, profiles.size)
                    var expected = 2
                    for (profile in profiles) {
                        IoKit.writeUInt(out, profile.checksum, 4)
                        IoKit.writeUInt(out, profile.typeIdCount, 4)
                        IoKit.writeUInt(out, profile.methodCount.toLong(), 4)
                        val key = profileKey(profile.apkName, profile.dexName, sectioned)
                        expected += 14
                        val charset = StandardCharsets.UTF_8
                        val length = key.toByteArray(charset).size
                        IoKit.writeUInt16(out, length)
                        expected += length
                        out.write(key.toByteArray(charset))
                    }
                    val bytes = out.toByteArray()
                    if (expected != bytes.size) {
                        throw IllegalStateException("Expected size " + expected + ", does not match actual size " + bytes.size)
                    }
                    WritableSection(1, false, bytes)
                }
                sections.add(dexSection)
                // Class section, compressed: per dex a 2-byte index, a 2-byte class count and
                // 2-byte deltas between consecutive class ids. expected counts classCount entries
                // while the loop writes every classIds element, so the size check passes only when
                // classIds.size equals classCount.
                val classSection = ByteArrayOutputStream().use { out ->
                    var expected = 0
                    for (dexIndex in profiles.indices) {
                        val profile = profiles[dexIndex]
                        IoKit.writeUInt16(out, dexIndex)
                        expected += 4
                        IoKit.writeUInt16(out, profile.classCount)
                        expected += profile.classCount * 2
                        var last = 0
                        for (id in profile.classIds) {
                            IoKit.writeUInt16(out, id - last)
                            last = id
                        }
                    }
                    val bytes = out.toByteArray()
                    if (expected != bytes.size) {
                        throw IllegalStateException("Expected size " + expected + ", does not match actual size " + bytes.size)
                    }
                    WritableSection(3, true, bytes)
                }
                sections.add(classSection)
                // Method section, compressed: per dex a 2-byte index, a 4-byte size, the 2-byte
                // union of all method flags, the bitmap from writeMethodFlags and the hot method
                // list from writeHotMethods. The size field covers the union, bitmap and list, and
                // the separate 6 accounts for the index and size fields.
                val methodSection = ByteArrayOutputStream().use { out ->
                    var expected = 0
                    for (dexIndex in profiles.indices) {
                        val profile = profiles[dexIndex]
                        var combinedFlags = 0
                        for (entry in profile.methods.entries) {
                            combinedFlags = combinedFlags or entry.value
                        }
                        val flagBytes = ByteArrayOutputStream().use { inner ->
                            writeMethodFlags(inner, combinedFlags, profile)
                            inner.toByteArray()
                        }
                        val hotBytes = ByteArrayOutputStream().use { inner ->
                            writeHotMethods(inner, profile)
                            inner.toByteArray()
                        }
                        IoKit.writeUInt16(out, dexIndex)
                        val sectionSize = flagBytes.size + 2 + hotBytes.size
                        expected += 6
                        IoKit.writeUInt(out, sectionSize.toLong(), 4)
                        IoKit.writeUInt16(out, combinedFlags)
                        out.write(flagBytes)
                        out.write(hotBytes)
                        expected += sectionSize
                    }
                    val bytes = out.toByteArray()
                    if (expected != bytes.size) {
                        throw IllegalStateException("Expected size " + expected + ", does not match actual size " + bytes.size)
                    }
                    WritableSection(4, true, bytes)
                }
                sections.add(methodSection)
                // The table holds a 4-byte count plus 16 bytes per section (type, offset, stored
                // size, uncompressed size). Offsets start at 12 + 16 × count, which is 60 for
                // three sections, and each later offset adds the previous payload's stored length.
                // Example: a 24-byte dex section puts the class section at 84.
                var offset = 12L + sections.size * 16
                IoKit.writeUInt(stream, sections.size.toLong(), 4)
                for (section in sections) {
                    val contents = section.contents
                    // Section types 1 to 5 are written as ids 0 to 4.
                    val typeId = when (section.type) {
                        1 -> 0
                        2 -> 1
                        3 -> 2
                        4 -> 3
                        5 -> 4
                        else -> throw NullPointerException()
                    }
                    IoKit.writeUInt(stream, typeId.toLong(), 4)
                    IoKit.writeUInt(stream, offset, 4)
                    val length: Int
                    // Compressed sections record the compressed length and then the raw length.
                    // Uncompressed sections record their length and 0 in the raw-length field.
                    if (section.compressed) {
                        val rawSize = contents.size.toLong()
                        val compressed = IoKit.compress(contents)
                        payloads.add(compressed)
                        IoKit.writeUInt(stream, compressed.size.toLong(), 4)
                        IoKit.writeUInt(stream, rawSize, 4)
                        length = compressed.size
                    } else {
                        payloads.add(contents)
                        IoKit.writeUInt(stream, contents.size.toLong(), 4)
                        IoKit.writeUInt(stream, 0L, 4)
                        length = contents.size
                    }
                    offset += length.toLong()
                }
                // The payloads follow the whole table, in the same order as its entries.
                for (payload in payloads) {
                    stream.write(payload)
                }
            } else {
                val compressedVersion = SharedUtils.profileVersionCompressed
                if (Arrays.equals(version, compressedVersion)) {
                    // Compressed layout: a 1-byte dex count, the raw length and the compressed
                    // length (4 bytes each), then the compressed serializeLines output.
                    // readProfile reads this envelope back in the same order.
                    val lines = serializeLines(profiles, compressedVersion)
                    IoKit.writeUInt(stream, profiles.size.toLong(), 1)
                    IoKit.writeUInt(stream, lines.size.toLong(), 4)
                    val packed = IoKit.compress(lines)
                    IoKit.writeUInt(stream, packed.size.toLong(), 4)
                    stream.write(packed)
                    return true
                }
                // Colon layout A: a 1-byte count, then per dex the key length and class id count
                // (2 bytes each), the method bytes at four per method entry, the checksum, the
                // key, each method id followed by a 2-byte 0, and the class ids written absolute
                // rather than as deltas.
                if (Arrays.equals(version, colonA)) {
                    IoKit.writeUInt(stream, profiles.size.toLong(), 1)
                    for (profile in profiles) {
                        val methodBytes = profile.methods.size * 4
                        val key = profileKey(profile.apkName, profile.dexName, colonA)
                        val charset = StandardCharsets.UTF_8
                        IoKit.writeUInt16(stream, key.toByteArray(charset).size)
                        IoKit.writeUInt16(stream, profile.classIds.size)
                        IoKit.writeUInt(stream, methodBytes.toLong(), 4)
                        IoKit.writeUInt(stream, profile.checksum, 4)
                        stream.write(key.toByteArray(charset))
                        for (method in profile.methods.keys) {
                            IoKit.writeUInt16(stream, method)
                            IoKit.writeUInt16(stream, 0)
                        }
                        for (id in profile.classIds) {
                            IoKit.writeUInt16(stream, id)
                        }
                    }
                } else {
                    val orderedVersion = SharedUtils.profileVersionCompressedOrdered
                    // Ordered layout: the same envelope as the compressed one, but serializeLines
                    // puts each profile's header directly before its data.
                    if (Arrays.equals(version, orderedVersion)) {
                        val lines = serializeLines(profiles, orderedVersion)
                        IoKit.writeUInt(stream, profiles.size.toLong(), 1)
                        IoKit.writeUInt(stream, lines.size.toLong(), 4)
                        val packed = IoKit.compress(lines)
                        IoKit.writeUInt(stream, packed.size.toLong(), 4)
                        stream.write(packed)
                        return true
                    }
                    if (!Arrays.equals(version, colonB)) {
                        return false
                    }
                    // Colon layout B: a 2-byte count, then per dex the key length, method count
                    // and class count (2 bytes each), the checksum, the key, the method ids and
                    // the absolute class ids, with no flag data.
                    IoKit.writeUInt16(stream, profiles.size)
                    for (profile in profiles) {
                        val apkName = profile.apkName
                        val methods = profile.methods
                        val key = profileKey(apkName, profile.dexName, colonB)
                        val charset = StandardCharsets.UTF_8
                        IoKit.writeUInt16(stream, key.toByteArray(charset).size)
                        IoKit.writeUInt16(stream, methods.size)
                        IoKit.writeUInt16(stream, profile.classIds.size)
                        IoKit.writeUInt(stream, profile.checksum, 4)
                        stream.write(key.toByteArray(charset))
                        for (method in methods.keys) {
                            IoKit.writeUInt16(stream, method)
                        }
                        for (id in profile.classIds) {
                            IoKit.writeUInt16(stream, id)
                        }
                    }
                }
            }
            return true
        }

        /**
         * Composable that hosts content in a PopupHost tied to the current view. The host is
         * created on first composition, and again when the view or density changes. On creation,
         * its content view receives this composition's parent context and a wrapper lambda, and is
         * composed at once. EffectUtils.disposable registers a PopupDisposer for the host, and
         * EffectUtils.sideEffect runs a PopupUpdater that is rebuilt when the host, onDismiss,
         * properties or layout direction changes.
         */
        @JvmStatic
        fun popup(onDismiss: Action0, properties: PopupProps, content: ComposableLambda, composer: UiComposer, changed: Int) {
            composer.startRestart(826668973)
            var dirtyBase = if ((changed and 6) == 0) (if (composer.changedInstance(onDismiss)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirtyBase = dirtyBase or (if (composer.changed(properties)) 32 else 16)
            }
            val dirty = if ((changed and 0x180) == 0) dirtyBase or (if (composer.changedInstance(content)) 256 else 128) else dirtyBase
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val view = composer.consume(PlatformLocals.view) as View
                val density = composer.consume(UiLocals.density) as ScreenDensity
                val direction = composer.consume(UiLocals.layoutDirection) as LayoutDir
                val parent = IoKit.rememberParentContext(composer)
                // rememberLatest lets an existing host render new content without being recreated
                // when only content changes.
                val latestContent = StateKit.rememberLatest(content, composer)
                val keys = arrayOfNulls<Any>(0)
                var factoryValue = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (factoryValue === empty) {
                    factoryValue = UuidFactory(9.toByte())
                    composer.updateRememberedValue(factoryValue)
                }
                // UuidFactory produces the UUID once, and rememberSaved keeps it, so the popup
                // keeps the same id across recompositions.
                val id = PackOps.rememberSaved(keys, factoryValue as Action0, composer) as UUID
                val viewChanged = composer.changed(view) or composer.changed(density)
                val recreate = composer.changedInt(2) or viewChanged or composer.changed(null)
                var hostValue = composer.rememberedValue()
                if (recreate || hostValue === empty) {
                    val created = PopupHost(onDismiss, properties, view, direction, density, id)
                    val popupContent = PopupContent(latestContent, 0.toByte())
                    val wrapped = ComposableLambda(-1338939603, true, popupContent)
                    val contentView = created.contentView
                    contentView.setParentCompositionContext(parent)
                    contentView.contentState.value = wrapped
                    contentView.shouldCreate = true
                    contentView.ensureComposition()
                    composer.updateRememberedValue(created)
                    hostValue = created
                }
                val host = hostValue as PopupHost
                val hostChanged = composer.changedInstance(host)
                var disposer = composer.rememberedValue()
                if (hostChanged || disposer === empty) {
                    disposer = PopupDisposer(host, 0.toByte())
                    composer.updateRememberedValue(disposer)
                }
                EffectUtils.disposable(host, disposer as Action1, composer)
                val updateNeeded = composer.changedInstance(host) or ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or
                    composer.changedInt(direction.ordinal)
                var updater = composer.rememberedValue()
                if (updateNeeded || updater === empty) {
                    val created = PopupUpdater(host, onDismiss, properties, direction, 0.toByte())
                    composer.updateRememberedValue(created)
                    updater = created
                }
                EffectUtils.sideEffect(updater as Action0, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = PopupRestart(onDismiss, properties, content, changed, 0.toByte())
            }
        }

        // Hand-written resumable step: label 0 starts, label 1 resumes after a transformation.
        @JvmStatic
        fun applyTransforms(result: DecodeResult, request: ImageJob, options: DecodeOptions, keys: CommonKeys, frame: SuspendFrame): DecodeResult? {
            var current = result
            var currentRequest = request
            var currentOptions = options
            val state: TransformFrame
            // A TransformFrame whose label has the sign bit set is being resumed: the bit is
            // cleared and the frame reused. Any other frame is wrapped in a new TransformFrame.
            if (frame is TransformFrame && (frame.label and Int.MIN_VALUE) != 0) {
                frame.label = frame.label - Int.MIN_VALUE
                state = frame
            } else {
                state = TransformFrame(frame)
            }
            val outcome = state.result
            val label = state.label
            val holder: CommonKeys
            val total: Int
            val bitmap: Bitmap
            val transforms: List<*>
            val index: Int
            if (label != 0) {
                if (label != 1) {
                    Errors.fail("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Label 1 restores everything saved before the suspension and takes the resumed
                // value as the current bitmap. After checking that the coroutine is still active,
                // it moves to the next transformation.
                total = state.total
                val lastIndex = state.index
                transforms = state.transforms
                holder = state.keys
                currentOptions = state.options
                currentRequest = state.request
                current = state.decoded
                ResultKit.throwIfFailure(outcome)
                bitmap = outcome as Bitmap
                StateKit.ensureActive(state.context)
                index = lastIndex + 1
            } else {
                ResultKit.throwIfFailure(outcome)
                transforms = SharedKit.option(request, ImageOptionKeys.transformations) as List<*>
                // With no transformations, or with a non-bitmap image while conversion is
                // disabled, the decode result is returned untouched.
                if (transforms.isEmpty()) {
                    return result
                }
                val image = result.image
                val isBitmap = image is BitmapImage
                if (!isBitmap && !(SharedKit.option(request, ImageOptionKeys.allowConversion) as Boolean)) {
                    return result
                }
                index = 0
                var usable: Bitmap? = null
                if (isBitmap) {
                    val candidate = (image as BitmapImage).bitmap
                    val config = candidate.config
                    // A bitmap is used directly only if its config is in BitmapConfigs.supported,
                    // with ARGB_8888 assumed when it has no config. Otherwise, and for any
                    // non-bitmap image, a new bitmap is rendered from the image's drawable at the
                    // requested size, scale and config.
                    if (ArrayKit.contains(config ?: Bitmap.Config.ARGB_8888, BitmapConfigs.supported)) {
                        usable = candidate
                    }
                }
                bitmap = usable ?: ModifierKit.renderBitmap(UnitKit.drawableOf(image, options.context.resources),
                    SharedKit.optionOf(options, ConfigKeys.bitmapConfig) as Bitmap.Config, options.size, options.scale,
                    SharedKit.optionOf(options, ImageOptionKeys.maxSize) as DimSpec, options.precision == SizeMode.INEXACT)
                total = transforms.size
                holder = keys
            }
            // Once every transformation has run, the final bitmap is wrapped in a new result that
            // keeps the original isSampled, source and diskKey.
            if (index >= total) {
                val image = BitmapImage(bitmap)
                val isSampled = current.isSampled
                val source = current.source
                val diskKey = current.diskKey
                return DecodeResult(image, isSampled, source, diskKey)
            }
            if (transforms[index] != null) {
                Failures.fail()
                return null
            }
            // All locals are saved into the frame and the label is set to 1, so a later resume
            // continues from this index.
            val size = currentOptions.size
            state.decoded = current
            state.request = currentRequest
            state.options = currentOptions
            state.keys = holder
            state.transforms = transforms
            state.index = index
            state.total = total
            state.label = 1
            throw NullPointerException()
        }

        /**
         * Composable box that creates a layout node with a remembered default measurer and invokes
         * content inside it. Skipping requires modifier and content to both read same: (dirty and
         * 0x13) == 18, meaning bits 2 and 16 are set and bit 0 is clear.
         */
        @JvmStatic
        fun layoutBox(modifier: UiModifier, content: Action2, composer: UiComposer, changed: Int) {
            composer.startRestart(1090521195)
            val dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changedInstance(content)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                var measurerValue = composer.rememberedValue()
                if (measurerValue === ComposerSentinel.EMPTY) {
                    measurerValue = MeasurerKit.defaultMeasurer
                    composer.updateRememberedValue(measurerValue)
                }
                val measurer = measurerValue as Measurer
                val hash = composer.compoundKey.hashCode()
                val locals = composer.currentLocals()
                val materialized = LayoutKit.materialize(composer, modifier)
                // Only content's change bits reach the lambda: the shifts reduce to (dirty shr 3)
                // and 0xe. Content changed (32) passes 4, and content same (16) passes 2.
                val packed = (((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380) or 6
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(UiLayoutNode.factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(NodeSetters.setPolicy, composer, measurer)
                NodeKit.set(NodeSetters.setLocals, composer, locals)
                NodeKit.set(NodeSetters.setKeyHash, composer, hash)
                NodeKit.finish(composer)
                NodeKit.set(NodeSetters.setModifier, composer, materialized)
                content.invoke(composer, (packed shr 6) and 0xe)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = BoxRestart(modifier, content, changed, 0.toByte())
            }
        }

        // Attaches a ReportedError to the throwable once, if the provided report has unreported entries.
        @JvmStatic
        fun attachReport(error: Throwable, reportProvider: Action0): Boolean {
            val apiLevel = RuntimeInfo.apiLevel
            var failure: Throwable? = null
            val suppressed: List<*>
            // Below API 19, suppressed exceptions are read through a cached reflective getter, and
            // a missing getter or a null result counts as none. From API 19, and whenever apiLevel
            // is null, Throwable.getSuppressed is used directly.
            if (apiLevel != null && apiLevel < 19) {
                val getter = ReflectCache.suppressedGetter
                if (getter != null) {
                    val value = getter.invoke(error)
                    suppressed = if (value != null) {
                        @Suppress("UNCHECKED_CAST")
                        (value as Array<Throwable>).asList()
                    } else {
                        EmptyListHolder.INSTANCE as List<*>
                    }
                } else {
                    suppressed = EmptyListHolder.INSTANCE as List<*>
                }
            } else {
                suppressed = error.suppressed.asList()
            }
            val size = suppressed.size
            var reported = false
            // If a ReportedError is already among the suppressed exceptions, the call ends before
            // the provider runs, so repeated calls never add a second one.
            for (i in 0 until size) {
                if (suppressed[i] is ReportedError) {
                    return false
                }
            }
            try {
                val report = reportProvider.invoke() as ErrorReport?
                if (report != null) {
                    val complete = report.complete
                    val entries = report.entries
                    // For a complete report, each entry is only cast to ErrorEntry; a wrong type
                    // throws ClassCastException, which the catch attaches instead. Only an
                    // incomplete report with entries counts as reported.
                    if (complete) {
                        val entryCount = entries.size
                        for (i in 0 until entryCount) {
                            entries[i] as ErrorEntry
                        }
                    } else if (!entries.isEmpty()) {
                        reported = true
                    }
                }
                if (reported) {
                    failure = ReportedError(Objects.requireNonNull(report))
                }
            } catch (e: Throwable) {
                // Anything thrown by the provider, the casts or the ReportedError constructor is
                // attached to error as suppressed instead of propagating. The return value still
                // tells whether reported was set.
                failure = e
            }
            if (failure != null) {
                ModifierKit.attachSuppressed(error, failure)
            }
            return reported
        }

        /**
         * Composable bottom sheet offering two actions. It remembers a coroutine scope for the
         * content lambda and a sheet state that starts Expanded in inspection mode and Hidden
         * otherwise. The dismiss handler is a ClickBlock around onDismiss, remembered once.
         */
        @JvmStatic
        fun optionsSheet(first: Action0, second: Action0, onDismiss: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(-2049020986)
            val dirty = changed or (if (composer.changedInstance(first)) 4 else 2) or (if (composer.changedInstance(second)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var scopeValue = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (scopeValue === empty) {
                    scopeValue = EffectUtils.rememberScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val taskScope = scopeValue as TaskScope
                val sheetState = LayoutDefaults.rememberSheet(
                    if (composer.consume(InspectionLocal.mode) as Boolean) SheetValue.Expanded else SheetValue.Hidden, composer, 384)
                var dismissValue = composer.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = ClickBlock(onDismiss, 1.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                SheetKit.sheet(dismissValue as Action0, null, sheetState, 0.0f, false, null, 0L, 0L, 0L, null, null, null,
                    LambdaKit.remember(-7178588, SheetContent(first, taskScope, sheetState, onDismiss, second), composer), composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = ComposeBlock(first, second, onDismiss, changed)
            }
        }

        /**
         * Appends a new ExtraElement to the end of the given modifier chain; every call creates a
         * fresh element.
         */
        @JvmStatic
        fun withExtraElement(modifier: UiModifier): UiModifier {
            return modifier.then(ExtraElement())
        }

        /**
         * Composable dialog for a message. It reads two string resources and the palette's primary
         * tone, remembers a dismiss handler around onDismiss, and passes title, label and message
         * to the text lambda. onDismiss is not queried, so its slot's bits come only from changed.
         */
        @JvmStatic
        fun messageDialog(message: MessageModel, onDismiss: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(-85470916)
            val dirty = changed or (if (composer.changedInstance(message)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val title = ResourceKit.string(R.string.text_message_1, composer)
                val label = ResourceKit.string(R.string.normal, composer)
                val color = (composer.consume(PaletteLocal.current) as Palette).primaryTone
                var dismissValue = composer.rememberedValue()
                if (dismissValue === ComposerSentinel.EMPTY) {
                    dismissValue = ClickBlock(onDismiss, 2.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                SharedKit.dialog(dismissValue as Action0, Singletons.dialogIcon, null,
                    LambdaKit.remember(186892806, DialogBlock(onDismiss, 0.toByte()), composer), Singletons.dialogTitle,
                    LambdaKit.remember(854274696, ComposeBlock(title, label, message, 8.toByte()), composer), null, color, 0L, null,
                    composer, 224304, 836)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = SwitchBlock(3.toByte(), changed, message, onDismiss)
            }
        }

        @JvmStatic
        fun withCallback(modifier: UiModifier, callback: Action1): UiModifier {
            return modifier.then(CallbackElement(callback))
        }

        /**
         * Composable row for one message attachment, drawn by mimeType as an image, a video with a
         * play icon, or a card showing the file name. alignEnd moves the row content and its box
         * to the end. Bit 0x20 of defaults means the caller omitted alignEnd: its slot is fixed at
         * 0x30000 and end is forced to false. While selected, a 40% scrim overlay covers the item,
         * and a remove button is added only in inspection mode or when status is 5.
         */
        @JvmStatic
        fun attachmentItem(uri: Uri?, mimeType: String, fileName: String, selected: Boolean, status: Int, alignEnd: Boolean,
                           onLongClick: Action0, onClick: Action0, composer: UiComposer, changed: Int, defaults: Int) {
            var end = alignEnd
            composer.startRestart(-2100509501)
            // Each slot is queried only when changed leaves it empty, so a caller that already
            // knows a parameter's state can pass it through changed.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(uri)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(mimeType)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(fileName)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBool(selected)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(status)) 16384 else 8192)
            }
            val alignDefault = defaults and 0x20
            if (alignDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBool(end)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLongClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
            }
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                if (alignDefault != 0) {
                    end = false
                }
                var blank: UiModifier = BlankModifier.instance
                val rowModifier = ModifierKit.padEach(SizeKit.fillWidth(blank, 1.0f), 8.0f, 8.0f, 8.0f, 0.0f, 8)
                val rowPolicy = RowKit.policy(if (end) LayoutDefaults.end else LayoutDefaults.start, CommonKeys.verticalCenter, composer, 0)
                val rowHash = composer.compoundKey.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = LayoutKit.materialize(composer, rowModifier)
                composer.startNode()
                val factory = UiLayoutNode.factory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                NodeKit.set(setPolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                NodeKit.set(setLocals, composer, rowLocals)
                val setKeyHash = NodeSetters.setKeyHash
                NodeKit.set(setKeyHash, composer, rowHash)
                NodeKit.finish(composer)
                val setModifier = NodeSetters.setModifier
                NodeKit.set(setModifier, composer, rowMaterialized)
                val boxModifier = SizeKit.wrapAligned(blank, if (end) CommonKeys.centerEnd else CommonKeys.centerStart)
                val boxPolicy = BoxKit.policy(CommonKeys.topStart, false)
                val boxHash = composer.compoundKey.hashCode()
                val boxLocals = composer.currentLocals()
                val boxMaterialized = LayoutKit.materialize(composer, boxModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, boxPolicy)
                NodeKit.set(setLocals, composer, boxLocals)
                MiscUtils.setKeyHash(boxHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, boxMaterialized)
                val isImage = StringChecks.startsWith(mimeType, "image", false)
                val crop = ScaleKit.crop
                val empty = ComposerSentinel.EMPTY
                val inspectionKey: CompositionKey
                if (isImage) {
                    composer.startReplace(-514583162)
                    val description = ResourceKit.string(R.string.mms_image, composer)
                    val imageModifier = CommonOps.clip(ButtonKit.clipped(SizeKit.height(blank, 200.0f)), Shapes.rounded(10.0f))
                    inspectionKey = InspectionLocal.mode
                    // Click and long-click handlers are attached only outside inspection mode.
                    // Each is rebuilt when its own slot reads changed: 8388608 for onClick and
                    // 1048576 for onLongClick.
                    if (!(composer.consume(inspectionKey) as Boolean)) {
                        composer.startReplace(-514078761)
                        val tapChanged = (dirty and 0x1c00000) == 8388608
                        var tapValue = composer.rememberedValue()
                        if (tapChanged || tapValue === empty) {
                            tapValue = ClickBlock(onClick, 11.toByte())
                            composer.updateRememberedValue(tapValue)
                        }
                        val tap = tapValue as Action0
                        val longChanged = (dirty and 0x380000) == 1048576
                        var longValue = composer.rememberedValue()
                        if (longChanged || longValue === empty) {
                            longValue = ClickBlock(onLongClick, 12.toByte())
                            composer.updateRememberedValue(longValue)
                        }
                        // blank is reassigned to the clickable modifier, so
                        // imageModifier.then(blank) below carries the handlers only when they were
                        // attached.
                        blank = ModifierKit.clickable(blank, tap, longValue as Action0, 239)
                        composer.endGroup(false)
                    } else {
                        composer.startReplace(953257825)
                        composer.endGroup(false)
                    }
                    NodeKit.image(uri, description, imageModifier.then(blank), crop, composer, (dirty and 0xe) or 0x180000, 1976)
                    composer.endGroup(false)
                } else if (StringChecks.startsWith(mimeType, "video", false)) {
                    composer.startReplace(-513586729)
                    // Video items get their own image loader whose only decoder is a FrameDecoder
                    // entry; the interceptor, mapper, keyer and fetcher lists are empty.
                    val builder = LoaderBuilder(composer.consume(PlatformLocals.context) as Context, 10.toByte())
                    val interceptors = ArrayList<Any?>()
                    val mappers = ArrayList<Any?>()
                    val keyers = ArrayList<Any?>()
                    val fetchers = ArrayList<Any?>()
                    val decoders = ArrayList<Any?>()
                    val frameDecoder = FrameDecoder()
                    decoders.add(FrameDecoderEntry(frameDecoder, 1.toByte()))
                    builder.components = ComponentSet(ModifierKit.frozen(interceptors), ModifierKit.frozen(mappers), ModifierKit.frozen(keyers),
                        ModifierKit.frozen(fetchers), ModifierKit.frozen(decoders))
                    val loader = builder.build()
                    val transform = AsyncPainter.defaultTransform
                    val filter = ScaleKit.defaultFilter
                    val policy = composer.consume(PolicyLocal.current) as EqualityPolicy
                    composer.startReplace(-1242991349)
                    // The trace section wraps the painter setup and is ended in finally, so an
                    // exception cannot leave it open.
                    Trace.beginSection("rememberAsyncImagePainter")
                    val painter: AsyncPainter
                    try {
                        val imageRequest = RequestKit.request(uri, composer)
                        RequestKit.validate(imageRequest)
                        val input = PainterInput(loader, imageRequest, policy)
                        // The painter is remembered once, and each composition pushes the latest
                        // input, scope, transform, state filter and size resolver into it.
                        var painterValue = composer.rememberedValue()
                        if (painterValue === empty) {
                            painterValue = AsyncPainter(input)
                            composer.updateRememberedValue(painterValue)
                        }
                        painter = painterValue as AsyncPainter
                        var scopeValue = composer.rememberedValue()
                        if (scopeValue === empty) {
                            scopeValue = EffectUtils.rememberScope(composer)
                            composer.updateRememberedValue(scopeValue)
                        }
                        painter.scope = scopeValue as TaskScope
                        painter.transform = transform
                        painter.onState = filter
                        painter.sizeResolver = RequestKit.resolver(composer)
                        painter.setInput(input)
                        composer.endGroup(false)
                    } finally {
                        Trace.endSection()
                    }
                    val videoModifier = ButtonKit.clipped(SizeKit.height(blank, 200.0f))
                    inspectionKey = InspectionLocal.mode
                    val clickModifier: UiModifier
                    if (!(composer.consume(inspectionKey) as Boolean)) {
                        composer.startReplace(-512906217)
                        val tapChanged = (dirty and 0x1c00000) == 8388608
                        var tapValue = composer.rememberedValue()
                        if (tapChanged || tapValue === empty) {
                            tapValue = ClickBlock(onClick, 13.toByte())
                            composer.updateRememberedValue(tapValue)
                        }
                        val tap = tapValue as Action0
                        val longChanged = (dirty and 0x380000) == 1048576
                        var longValue = composer.rememberedValue()
                        if (longChanged || longValue === empty) {
                            longValue = ClickBlock(onLongClick, 14.toByte())
                            composer.updateRememberedValue(longValue)
                        }
                        clickModifier = ModifierKit.clickable(blank, tap, longValue as Action0, 239)
                        composer.endGroup(false)
                    } else {
                        composer.startReplace(953295649)
                        composer.endGroup(false)
                        clickModifier = blank
                    }
                    val framed = CommonOps.clip(videoModifier.then(clickModifier), Shapes.rounded(10.0f))
                    val videoBoxPolicy = BoxKit.policy(CommonKeys.center, false)
                    val videoBoxHash = composer.compoundKey.hashCode()
                    val videoBoxLocals = composer.currentLocals()
                    val videoBoxMaterialized = LayoutKit.materialize(composer, framed)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeKit.set(setPolicy, composer, videoBoxPolicy)
                    NodeKit.set(setLocals, composer, videoBoxLocals)
                    MiscUtils.setKeyHash(videoBoxHash, composer, setKeyHash, composer)
                    NodeKit.set(setModifier, composer, videoBoxMaterialized)
                    ImageKit.painterImage(painter, ResourceKit.string(R.string.mms_video, composer), NodeSetters.fillAll(), null, crop, 0.0f,
                        composer, 24576, 104)
                    // The play icon's vector is built on first use and stored in
                    // IconCache.playCircle, so later items reuse it.
                    var icon = IconCache.playCircle
                    if (icon == null) {
                        val iconBuilder = IconBuilder("Filled.PlayCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        FillKit.rule
                        val fill = SolidBrush(ColorValue.fillColor)
                        val path = MiscUtils.pathFrom(12.0f, 2.0f)
                        path.curveTo(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.smoothCurveRel(4.48f, 10.0f, 10.0f, 10.0f)
                        path.smoothCurveRel(10.0f, -4.48f, 10.0f, -10.0f)
                        path.smoothCurve(17.52f, 2.0f, 12.0f, 2.0f)
                        path.close()
                        path.moveTo(9.5f, 16.5f)
                        path.vertRel(-9.0f)
                        path.lineRel(7.0f, 4.5f)
                        path.lineTo(9.5f, 16.5f)
                        path.close()
                        IconBuilder.addPath(iconBuilder, path.nodes, 0, fill)
                        icon = iconBuilder.build()
                        IconCache.playCircle = icon
                    }
                    val playLabel = ResourceKit.string(R.string.play_video, composer)
                    val tint = ColorValue.tintColor
                    IconKit.icon(icon, playLabel, SizeKit.height(blank, 48.0f), tint, composer, 3456, 0)
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-511425471)
                    inspectionKey = InspectionLocal.mode
                    val inspecting = composer.consume(inspectionKey) as Boolean
                    var nameValue = composer.rememberedValue()
                    if (nameValue === empty) {
                        // The file name state is initialized once: from fileName, or from a fixed
                        // sample name in inspection mode.
                        nameValue = StateKit.mutable(if (inspecting) "filename.txt" else fileName)
                        composer.updateRememberedValue(nameValue)
                    }
                    val nameState = nameValue as MutableValue
                    LayoutKit.card(null, null, null, null, LambdaKit.remember(-20912314, FileNameContent(nameState, 1.toByte()), composer),
                        composer, 196608, 31)
                    composer.endGroup(false)
                }
                if (selected) {
                    composer.startReplace(-510483195)
                    // The overlay is the palette's scrim tone at 40% alpha, clipped to the same
                    // 10-unit rounded corners used for the image and video.
                    val overlayColor = ColorValue.withAlpha(0.4f, (composer.consume(PaletteLocal.current) as Palette).scrimTone)
                    OverlayKit.overlay(CommonOps.clip(NodeSetters.fillAll(), Shapes.rounded(10.0f)), null, overlayColor, 0L, 0.0f, 0.0f,
                        Singletons.selectedOverlay, composer, 12582912, 122)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-510065687)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
                // inspectionKey was assigned in whichever mime branch ran, so it is always set
                // here.
                if (!(composer.consume(inspectionKey) as Boolean) && status != 5) {
                    composer.startReplace(144573859)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(144124111)
                    val aligned = AlignModifier()
                    val removePolicy = ColumnKit.policy(LayoutDefaults.top, CommonKeys.horizontalStart, composer, 0)
                    val removeHash = composer.compoundKey.hashCode()
                    val removeLocals = composer.currentLocals()
                    val removeMaterialized = LayoutKit.materialize(composer, aligned)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeKit.set(setPolicy, composer, removePolicy)
                    NodeKit.set(setLocals, composer, removeLocals)
                    MiscUtils.setKeyHash(removeHash, composer, setKeyHash, composer)
                    NodeKit.set(setModifier, composer, removeMaterialized)
                    var removeValue = composer.rememberedValue()
                    if (removeValue === empty) {
                        removeValue = NoOpBlock(23.toByte())
                        composer.updateRememberedValue(removeValue)
                    }
                    ButtonKit.iconButton(removeValue as Action0, null, false, null, null, Singletons.removeIcon, composer, 1572870, 62)
                    composer.endGroup(true)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = AttachmentRestart(uri, mimeType, fileName, selected, status, end, onLongClick, onClick, changed, defaults)
            }
        }

        /**
         * Writes one profile's data block: the hot method list, the class id deltas, then a bitmap
         * with two bits per method rounded up to whole bytes. Bit m stands for flag 2 and bit m +
         * methodCount for flag 4. Example: methodCount 5 and method 3 with flags 2 and 4 set bits
         * 3 and 8, which are bit 3 of byte 0 and bit 0 of byte 1. readProfileData reads these
         * parts back in the same order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeMethodData(stream: ByteArrayOutputStream, profile: DexProfile) {
            writeHotMethods(stream, profile)
            val methodCount = profile.methodCount
            var last = 0
            for (id in profile.classIds) {
                IoKit.writeUInt16(stream, id - last)
                last = id
            }
            val bits = ByteArray(((methodCount * 2 + 7) and 7.inv()) / 8)
            for (entry in profile.methods.entries) {
                val method = entry.key
                val methodFlags = entry.value
                if ((methodFlags and 2) != 0) {
                    bits[method / 8] = (bits[method / 8].toInt() or (1 shl (method % 8))).toByte()
                }
                if ((methodFlags and 4) != 0) {
                    val position = method + methodCount
                    val slot = position / 8
                    bits[slot] = ((1 shl (position % 8)) or bits[slot].toInt()).toByte()
                }
            }
            stream.write(bits)
        }

        /**
         * Validates replay and the extra buffer size, then combines them into one capacity. A
         * negative value fails through Errors.failArgument. Both being zero fails unless overflow
         * is SUSPEND. A sum that overflows saturates at Int.MAX_VALUE. Example: replay 1 and
         * extraCapacity 16 give capacity 17.
         */
        @JvmStatic
        fun flowConfig(replay: Int, extraCapacity: Int, overflow: OverflowStrategy): FlowConfig? {
            if (replay >= 0) {
                if (extraCapacity >= 0) {
                    if (replay <= 0 && extraCapacity <= 0 && overflow != OverflowStrategy.SUSPEND) {
                        Checks.failWith(overflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ")
                        return null
                    }
                    val total = extraCapacity + replay
                    val capacity = if (total < 0) Int.MAX_VALUE else total
                    return FlowConfig(replay, capacity, overflow)
                }
                Errors.failArgument(MessageKit.withValue(extraCapacity, "extraBufferCapacity cannot be negative, but was "))
                return null
            }
            Errors.failArgument(MessageKit.withValue(replay, "replay cannot be negative, but was "))
            return null
        }

        /**
         * Writes a 16-byte line header followed by the UTF-8 key: key length and class count (2
         * bytes each), then hot method region size, checksum and method count (4 bytes each).
         * readProfileData reads them back in this order.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeLineHeader(stream: ByteArrayOutputStream, profile: DexProfile, key: String) {
            val charset = StandardCharsets.UTF_8
            IoKit.writeUInt16(stream, key.toByteArray(charset).size)
            IoKit.writeUInt16(stream, profile.classCount)
            IoKit.writeUInt(stream, profile.hotMethodRegionSize.toLong(), 4)
            IoKit.writeUInt(stream, profile.checksum, 4)
            IoKit.writeUInt(stream, profile.methodCount.toLong(), 4)
            stream.write(key.toByteArray(charset))
        }

        /**
         * Bit 1 of mask selects replay 0 instead of 1, and bit 2 selects no extra buffer instead
         * of 16. Example: mask 0 gives replay 1 and capacity 17. Mask 3 gives replay 0 and
         * capacity 0, which flowConfig accepts only with SUSPEND.
         */
        @JvmStatic
        fun defaultFlowConfig(mask: Int, overflow: OverflowStrategy): FlowConfig? {
            return flowConfig(if ((mask and 1) != 0) 0 else 1, if ((mask and 2) == 0) 16 else 0, overflow)
        }

        /**
         * Writes a bitmap with one methodCount-bit block for each of flags 2 and 4 that is present
         * in flags; flag 1 never gets a block. A method's bit in a block is set when its own flags
         * include that flag. Example: flags 6 and methodCount 10 give two blocks, 20 bits padded
         * to 3 bytes. Method 3 with flag 4 then sets position 13, which is bit 5 of byte 1.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeMethodFlags(stream: ByteArrayOutputStream, flags: Int, profile: DexProfile) {
            val methodCount = profile.methodCount
            val bits = ByteArray(((Integer.bitCount(flags and 1.inv()) * methodCount + 7) and 7.inv()) / 8)
            for (entry in profile.methods.entries) {
                val method = entry.key
                val methodFlags = entry.value
                var slotIndex = 0
                var flag = 1
                while (flag <= 4) {
                    if (flag != 1 && (flag and flags) != 0) {
                        if ((flag and methodFlags) == flag) {
                            val position = slotIndex * methodCount + method
                            val slot = position / 8
                            bits[slot] = ((1 shl (position % 8)) or bits[slot].toInt()).toByte()
                        }
                        slotIndex++
                    }
                    flag = flag shl 1
                }
            }
            stream.write(bits)
        }

        /**
         * Composable bar showing current/total and the results string, with a weighted spacer that
         * pushes the previous and next buttons to the end. Each button's handler is rebuilt only
         * when its own callback slot reads changed: 256 for onPrevious and 2048 for onNext.
         */
        @JvmStatic
        fun searchResultBar(current: String, total: String, onPrevious: Action0, onNext: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(-1227286437)
            val dirty = changed or (if (composer.changed(current)) 4 else 2) or (if (composer.changed(total)) 32 else 16) or
                (if (composer.changedInstance(onPrevious)) 256 else 128) or (if (composer.changedInstance(onNext)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val blank = BlankModifier.instance
                val rowModifier = SizeKit.fillWidth(blank, 1.0f)
                val verticalTop = CommonKeys.verticalTop
                val startArrangement = LayoutDefaults.start
                val rowPolicy = RowKit.policy(startArrangement, verticalTop, composer, 48)
                val rowHash = composer.compoundKey.hashCode()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = LayoutKit.materialize(composer, rowModifier)
                composer.startNode()
                val factory = UiLayoutNode.factory
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                NodeKit.set(setPolicy, composer, rowPolicy)
                val setLocals = NodeSetters.setLocals
                NodeKit.set(setLocals, composer, rowLocals)
                val setKeyHash = NodeSetters.setKeyHash
                NodeKit.set(setKeyHash, composer, rowHash)
                NodeKit.finish(composer)
                val setModifier = NodeSetters.setModifier
                NodeKit.set(setModifier, composer, rowMaterialized)
                val label = current + "/" + total + " " + ResourceKit.string(R.string.results_found, composer)
                val color = (composer.consume(PaletteLocal.current) as Palette).onSurfaceTone
                val style = (composer.consume(TypeLocal.current) as TypeScale).labelStyle
                TextKit.text(label, ModifierKit.padAll(blank, 8.0f), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064)
                val innerModifier = SizeKit.fillWidth(blank, 1.0f)
                val innerPolicy = RowKit.policy(startArrangement, CommonKeys.verticalCenter, composer, 0)
                val innerHash = composer.compoundKey.hashCode()
                val innerLocals = composer.currentLocals()
                val innerMaterialized = LayoutKit.materialize(composer, innerModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeKit.set(setPolicy, composer, innerPolicy)
                NodeKit.set(setLocals, composer, innerLocals)
                MiscUtils.setKeyHash(innerHash, composer, setKeyHash, composer)
                NodeKit.set(setModifier, composer, innerMaterialized)
                SpacerKit.spacer(composer, WeightModifier(4.0f, true))
                val previousChanged = (dirty and 0x380) == 256
                var previousValue = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (previousChanged || previousValue === empty) {
                    previousValue = ClickBlock(onPrevious, 6.toByte())
                    composer.updateRememberedValue(previousValue)
                }
                ButtonKit.iconButton(previousValue as Action0, null, false, null, null, Singletons.upIcon, composer, 1572864, 62)
                val nextChanged = (dirty and 0x1c00) == 2048
                var nextValue = composer.rememberedValue()
                if (nextChanged || nextValue === empty) {
                    nextValue = ClickBlock(onNext, 10.toByte())
                    composer.updateRememberedValue(nextValue)
                }
                ButtonKit.iconButton(nextValue as Action0, null, false, null, null, Singletons.downIcon, composer, 1572864, 62)
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = SearchRestart(current, total, onPrevious, onNext, changed, 3.toByte())
            }
        }

        /**
         * Writes only methods that carry flag 1, each as a 2-byte delta from the previous hot
         * method followed by a 2-byte 0 for an empty inline list. Example: entries {2: 1, 5: 3, 7:
         * 2} write (2, 0) then (3, 0), and method 7 is skipped. Deltas stay non-negative only when
         * entries iterate in ascending key order, as a TreeMap's do.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeHotMethods(stream: ByteArrayOutputStream, profile: DexProfile) {
            var last = 0
            for (entry in profile.methods.entries) {
                val method = entry.key
                if ((entry.value and 1) == 0) {
                    continue
                }
                IoKit.writeUInt16(stream, method - last)
                IoKit.writeUInt16(stream, 0)
                last = method
            }
        }

        /**
         * Composable search field whose text lives in a state seeded from query on first
         * composition; later query arguments do not reset it. Submissions go through a
         * SearchSubmit that is remembered once with onClose, onSearch and that state.
         */
        @JvmStatic
        fun searchField(query: String, onClose: Action0, onSearch: Action1, composer: UiComposer, changed: Int) {
            composer.startRestart(-1817258841)
            val dirty = changed or (if (composer.changed(query)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                var queryValue = composer.rememberedValue()
                val empty = ComposerSentinel.EMPTY
                if (queryValue === empty) {
                    queryValue = StateKit.mutable(query)
                    composer.updateRememberedValue(queryValue)
                }
                val queryState = queryValue as MutableValue
                val hubValue = composer.rememberedValue()
                val interactions = (if (hubValue === empty) MiscUtils.rememberHub(composer) else hubValue) as InteractionHub
                val value = queryState.value as String
                val paletteKey = PaletteLocal.current
                val style = TextStyleSpec((composer.consume(paletteKey) as Palette).onSurfaceTone, 0L, null, null, 0L, 0, 0L, 16777214)
                val cursorBrush = SolidBrush((composer.consume(paletteKey) as Palette).onSurfaceTone)
                val fieldModifier = SizeKit.fillWidth(BlankModifier.instance, 1.0f)
                var submitValue = composer.rememberedValue()
                if (submitValue === empty) {
                    submitValue = SearchSubmit(onClose, onSearch, queryState)
                    composer.updateRememberedValue(submitValue)
                }
                FieldKit.basicField(value, submitValue as Action1, fieldModifier, false, style, null, null, false, 7, 0, null, null, null,
                    cursorBrush, LambdaKit.remember(-1077621302, TripleContent(interactions, queryState, onClose, 1.toByte()), composer), composer,
                    905970048, 15576)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = ComposeBlock(query, onClose, onSearch, changed)
            }
        }

        /**
         * Composable dialog with no dirty value of its own, so skipping depends only on changed:
         * it is offered when changed's two low bits read 2.
         */
        @JvmStatic
        fun defaultAppDialog(onDismiss: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(-610747324)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                val context = composer.consume(PlatformLocals.context) as Context
                val color = (composer.consume(PaletteLocal.current) as Palette).primaryTone
                var dismissValue = composer.rememberedValue()
                if (dismissValue === ComposerSentinel.EMPTY) {
                    dismissValue = ClickBlock(onDismiss, 15.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                SharedKit.dialog(dismissValue as Action0, Singletons.defaultAppIcon, null,
                    LambdaKit.remember(-338460402, SwitchBlock(onDismiss, context, 7.toByte()), composer), null,
                    LambdaKit.remember(88094096, ValueContent(context, 8.toByte()), composer), null, color, 0L, null, composer, 199728, 852)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = DialogBlock(changed, onDismiss)
            }
        }

        /**
         * Composable SIM dropdown. The menu content receives the context and both callbacks, and
         * the dismiss handler is remembered once around onDismiss.
         */
        @JvmStatic
        fun simMenu(expanded: Boolean, onSelect: Action1, onDismiss: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(-189134018)
            val dirty = changed or (if (composer.changedInstance(onSelect)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val context = composer.consume(PlatformLocals.context) as Context
                var dismissValue = composer.rememberedValue()
                if (dismissValue === ComposerSentinel.EMPTY) {
                    dismissValue = ClickBlock(onDismiss, 7.toByte())
                    composer.updateRememberedValue(dismissValue)
                }
                MenuKit.menu(expanded, dismissValue as Action0, null, 0L, null, null, null, 0L, 0.0f,
                    LambdaKit.remember(-1158734151, TripleContent(context, onSelect, onDismiss, 3.toByte()), composer), composer, 6)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = SimMenuRestart(expanded, onSelect, onDismiss, changed)
            }
        }

        /**
         * Composable menu entry for one subscription. Its click action is rebuilt when onSelect or
         * onDismiss reads changed, or when the info instance changes.
         */
        @JvmStatic
        fun simMenuItem(info: SubscriptionInfo, onSelect: Action1, onDismiss: Action0, composer: UiComposer, changed: Int) {
            composer.startRestart(338274607)
            val dirty = changed or (if (composer.changedInstance(info)) 4 else 2) or (if (composer.changedInstance(onSelect)) 32 else 16) or
                (if (composer.changedInstance(onDismiss)) 256 else 128)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.consume(PlatformLocals.context) as Context
                val label = LambdaKit.remember(399434591, ValueContent(info, 7.toByte()), composer)
                val recreate = ((dirty and 0x70) == 32) or composer.changedInstance(info) or ((dirty and 0x380) == 256)
                var clickValue = composer.rememberedValue()
                if (recreate || clickValue === ComposerSentinel.EMPTY) {
                    clickValue = TripleAction(onSelect, info, onDismiss, 7.toByte())
                    composer.updateRememberedValue(clickValue)
                }
                MenuKit.menuItem(label, clickValue as Action0, null, LambdaKit.remember(1745421756, SwitchBlock(context, info, 6.toByte()), composer),
                    false, null, null, composer, 3078, 500)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestart()
            if (scope != null) {
                scope.block = ComposeBlock(info, onSelect, onDismiss, changed, 11.toByte())
            }
        }

        /**
         * Composable small card. Bit 2 of defaults replaces modifier with BlankModifier. The shape
         * comes from the theme, and the colors are built from clear, the theme primary, clear, and
         * onSurface at 38% alpha. It delegates to elevatedSurface with no elevation spec, so the
         * surface stays flat, and clears bit 0 of changed before passing it on.
         */
        @JvmStatic
        fun compactCard(onClick: Action0, modifier: ItemModifier?, content: ComposableLambda, composer: UiComposer, changed: Int, defaults: Int) {
            val resolved: UiModifier? = if ((defaults and 2) != 0) BlankModifier.instance else modifier
            val shape = (composer.consume(ShapeLocal.current) as ShapeSet).small
            val minHeight = ChipDefaults.minHeight
            val clear = ColorValue.clearColor
            val themeKey = ThemeLocal.current
            val primary = ((composer.consume(themeKey) as ThemeColors).primaryState.value as ColorValue).value
            val onSurface = ((composer.consume(themeKey) as ThemeColors).onSurfaceState.value as ColorValue).value
            val contentColor = (composer.consume(ContentColorLocal.current) as ColorValue).value
            if ((composer.consume(themeKey) as ThemeColors).isLight()) {
                ColorKit.luminanceOf(contentColor)
            } else {
                ColorKit.luminanceOf(contentColor)
            }
            val disabled = ColorValue.withAlpha(0.38f, onSurface)
            elevatedSurface(onClick, resolved, null, shape, ColorSet(clear, primary, clear, disabled), ChipDefaults.stroke, content, composer,
                changed and 0x7ffffffe)
        }

        /**
         * Adds limb by limb with no carry, so a result limb can reach twice its width. Every
         * caller here feeds the sum straight into multiply or squareTimes, which carry and reduce.
         */
        @JvmStatic
        fun add(x: LongArray, y: LongArray): LongArray {
            val z = LongArray(10)
            for (i in 0..9) z[i] = x[i] + y[i]
            return z
        }

        /**
         * Resolves a widget pinned to both sides of its container. For each axis, when the
         * container's behaviour is not 2 and the widget's is 4: the near anchor is fixed at its
         * margin, the far anchor at the container size minus its margin, the position at the near
         * margin, and the size at the span, raised to the minimum if smaller. Example: width 100
         * with margins 8 and 12 gives x 8, right edge 88 and width 80; with minWidth 90 the width
         * becomes 90. Resolutions start at -1 and become 2 only for axes handled here.
         */
        @JvmStatic
        fun applyFixedDimensions(container: ConstraintHost, solver: EquationSolver, widget: LayoutWidget) {
            widget.horizontalResolution = -1
            val baseline = widget.baselineAnchor
            val behaviours = widget.behaviours
            val bottom = widget.bottomAnchor
            val top = widget.topAnchor
            val right = widget.rightAnchor
            val left = widget.leftAnchor
            widget.verticalResolution = -1
            val parentBehaviours = container.behaviours
            if (parentBehaviours[0] != 2 && behaviours[0] == 4) {
                val leftMargin = left.margin
                val rightEdge = container.currentWidth() - right.margin
                left.variable = solver.variableFor(left)
                right.variable = solver.variableFor(right)
                solver.addEquality(left.variable, leftMargin)
                solver.addEquality(right.variable, rightEdge)
                widget.horizontalResolution = 2
                widget.x = leftMargin
                val span = rightEdge - leftMargin
                widget.width = span
                val minWidth = widget.minWidth
                if (span < minWidth) {
                    widget.width = minWidth
                }
            }
            if (parentBehaviours[1] != 2 && behaviours[1] == 4) {
                val topMargin = top.margin
                val bottomEdge = container.currentHeight() - bottom.margin
                top.variable = solver.variableFor(top)
                bottom.variable = solver.variableFor(bottom)
                solver.addEquality(top.variable, topMargin)
                solver.addEquality(bottom.variable, bottomEdge)
                // The baseline is fixed at baselineDistance below the top margin when that
                // distance is positive or the widget's visibility is 8.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    baseline.variable = solver.variableFor(baseline)
                    solver.addEquality(baseline.variable, widget.baselineDistance + topMargin)
                }
                widget.verticalResolution = 2
                widget.y = topMargin
                val span = bottomEdge - topMargin
                widget.height = span
                val minHeight = widget.minHeight
                if (span < minHeight) {
                    widget.height = minHeight
                }
            }
        }

        /**
         * Hit-tests a point in root coordinates against the target's bounds; if the node or the
         * outer coordinator's tail is not attached, the answer is false. The origin and the point
         * pack float bits with x in the high 32 bits, while size packs integer width and height.
         * Edges count as inside: origin (10, 20) with size 30 × 40 accepts (40, 60) but rejects
         * (40.5, 60).
         */
        @JvmStatic
        fun containsPoint(target: HitNode, point: Long): Boolean {
            if (target.node.attached) {
                val coordinator = IoKit.requireNode(target).nodes.outer as UiCoordinator
                if (coordinator.tail.attached) {
                    val origin = coordinator.positionInRoot(0L)
                    val left = Float.fromBits((origin shr 32).toInt())
                    val top = Float.fromBits((origin and 0xffffffffL).toInt())
                    val size = target.size
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Float.fromBits((point shr 32).toInt())
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Float.fromBits((point and 0xffffffffL).toInt())
                        if (top <= y && y <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Puts content on the clipboard as plain text, using content as the clip's label too, then
         * shows a short toast from R.string.conversation_copied.
         */
        @JvmStatic
        fun copyToClipboard(context: Context, content: String) {
            val clip = ClipData.newPlainText(content, content)
            val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(clip)
            Toast.makeText(
                context,
                context.getString(R.string.conversation_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

        /**
         * Serializes profiles into one uncompressed block that writeProfile then compresses. Per
         * profile, the expected size is the 16-byte header plus key, 2 bytes per class,
         * hotMethodRegionSize, and two bits per method rounded up to bytes. Writing must reach
         * exactly that size, otherwise an IllegalStateException is thrown, so hotMethodRegionSize
         * must equal the 4 bytes per flag-1 method that writeHotMethods emits. Example: key
         * base.apk, 3 classes, 2 hot methods and methodCount 10 give 24 + 6 + 8 + 3 = 41 bytes.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun serializeLines(profiles: Array<DexProfile>, version: ByteArray): ByteArray {
            var expectedSize = 0
            for (profile in profiles) {
                val headerSize = profileKey(profile.apkName, profile.dexName, version).toByteArray(StandardCharsets.UTF_8).size + 16
                val lineSize = profile.classCount * 2 + headerSize + profile.hotMethodRegionSize
                expectedSize += ((profile.methodCount * 2 + 7) and 7.inv()) / 8 + lineSize
            }
            val stream = ByteArrayOutputStream(expectedSize)
            // The ordered version writes each header directly before its data. Every other version
            // writes all headers first and then all data blocks, the layout readProfileData
            // parses.
            if (Arrays.equals(version, SharedUtils.profileVersionCompressedOrdered)) {
                for (profile in profiles) {
                    writeLineHeader(stream, profile, profileKey(profile.apkName, profile.dexName, version))
                    writeMethodData(stream, profile)
                }
            } else {
                for (profile in profiles) {
                    writeLineHeader(stream, profile, profileKey(profile.apkName, profile.dexName, version))
                }
                for (profile in profiles) {
                    writeMethodData(stream, profile)
                }
            }
            if (stream.size() != expectedSize) {
                throw IllegalStateException("The bytes saved do not match expectation. actual=" + stream.size() + " expected=" + expectedSize)
            }
            return stream.toByteArray()
        }

        // Deletes the files below a directory; the directory itself is kept.
        @JvmStatic
        fun deleteRecursively(root: File): Boolean {
            // A directory whose listing fails returns false. Each child is still visited after an
            // earlier failure, because the recursive call comes first in the && expression, and
            // success stays false once any child reports false. Non-directories are deleted and
            // report true.
            if (root.isDirectory) {
                val children = root.listFiles() ?: return false
                var success = true
                for (child in children) {
                    success = deleteRecursively(child) && success
                }
                return success
            }
            root.delete()
            return true
        }

        /**
         * Turns reordering of later canvas draws on or off. From API 29 it calls the public
         * enableZ or disableZ. On older levels it invokes insertReorderBarrier or
         * insertInorderBarrier, found by reflection on first use; on API 28 the lookup itself goes
         * through a reflective call to Class.getDeclaredMethod. Lookup and invocation failures are
         * swallowed, so where these methods are missing the call does nothing.
         */
        @JvmStatic
        fun setReorderEnabled(canvas: Canvas, enabled: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                if (enabled) {
                    canvas.enableZ()
                    return
                }
                canvas.disableZ()
                return
            }
            if (!barriersResolved) {
                try {
                    if (sdk == 28) {
                        val declaredMethod = Class::class.java.getDeclaredMethod("getDeclaredMethod", String::class.java, Array<Class<*>>::class.java)
                        reorderBarrier = declaredMethod.invoke(Canvas::class.java, "insertReorderBarrier", arrayOf<Class<*>>()) as Method?
                        inorderBarrier = declaredMethod.invoke(Canvas::class.java, "insertInorderBarrier", arrayOf<Class<*>>()) as Method?
                    } else {
                        reorderBarrier = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        inorderBarrier = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    reorderBarrier?.isAccessible = true
                    inorderBarrier?.isAccessible = true
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                } catch (e: NoSuchMethodException) {
                }
                barriersResolved = true
            }
            try {
                if (enabled) {
                    reorderBarrier?.invoke(canvas)
                }
                if (!enabled) {
                    inorderBarrier?.invoke(canvas)
                }
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            }
        }

        /**
         * True when every bit of flag is set in flags. Example: flags 6 with flag 4 gives true,
         * and with flag 5 gives false; a flag of 0 is always true.
         */
        @JvmStatic
        fun hasAllFlags(flags: Int, flag: Int): Boolean {
            return (flags and flag) == flag
        }

        /**
         * Commits the gesture's fallback text through sink with cursor position 1 and returns 5. A
         * gesture without fallback text changes nothing and returns 3.
         */
        @JvmStatic
        fun handleInsertGesture(gesture: HandwritingGesture, sink: EditSink): Int {
            val fallbackText = gesture.fallbackText ?: return 3
            sink.apply(CommitTextOp(fallbackText, 1))
            return 5
        }
    }
}

/*
 * Collects independent top-level helpers: a run penalty over a ByteMatrix, checks and bound
 * lookups on Kotlin reflection types, screen size from the default display, bulk control of
 * Animatable arrays, blank scans over byte grids where only the value 1 counts as set, colon
 * joins, and small byte and index checks. The only shared state is emptyStrings, which
 * filterInstalledPackages returns when nothing matches. The display helpers need
 * AppContextProvider.get() to yield a context that can supply the window service.
 */
package app.rate

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import an.SdkVersion
import android.graphics.drawable.Animatable as Startable
import com.google.zxing.qrcode.encoder.ByteMatrix
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import appcontext.AppContextHolder as AppContextProvider
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt
import kotlin.reflect.jvm.internal.impl.types.KotlinType as a0_2
import kotlin.reflect.jvm.internal.impl.types.SimpleType as h0_2
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as q0_2
import kotlin.reflect.jvm.internal.impl.types.error.ErrorType as s
import kotlin.reflect.jvm.internal.impl.types.FlexibleType as u_2
import kotlin.math.max

/**
 * One shared zero-length array, handed out in place of a new empty array each time; having no
 * elements, callers cannot change it.
 */
@JvmField
val emptyStrings = arrayOf<String>()

/**
 * Penalty for runs of five or more equal cells, row by row or column by column.
 */
fun ByteMatrix.calculateRunPenalty(bl: Boolean): Int {
    // When bl is true each of the height lines is read as mat[row][col] across width cells;
    // otherwise the two sizes swap and each line is read down a column.
    val m: Int = if (bl) height else width
    val n: Int = if (bl) width else height
    val mat = array
    var penalty = 0
    for (row in 0 until m) {
        var bitsInRun = 0
        // Whichever branch the first cell takes, bitsInRun is 1 after it, so the start value of
        // lastBit never adds to a count.
        var lastBit: Byte = -1
        for (col in 0 until n) {
            val bit = if (bl) mat[row][col] else mat[col][row]
            if (bit == lastBit) {
                bitsInRun++
            } else {
                // A run closes when the value changes: a run of 7 adds 3 + 2 = 5, a run of 5 adds
                // 3, and a run of 4 adds nothing.
                if (bitsInRun >= 5) {
                    penalty += 3 + (bitsInRun - 5)
                }
                bitsInRun = 1
                lastBit = bit
            }
        }
        // The last run of each line never meets a change, so it is scored here after the inner
        // loop.
        if (bitsInRun >= 5) {
            penalty += 3 + (bitsInRun - 5)
        }
    }
    return penalty
}

fun isErrorType(type: a0_2): Boolean {
    val unwrapped = type.unwrap()
    // A flexible u_2 counts as an error type when its delegate is s.
    return unwrapped is s || unwrapped is u_2 && unwrapped.delegate is s
}

@Suppress("DEPRECATION")
fun getDisplayHeight(): Int {
    val windowManager = AppContextProvider.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    // Display.getSize is used from HONEYCOMB_MR2 on; older levels fall back to the deprecated
    // height getter, hence the DEPRECATION suppression.
    return if (SdkVersion.isAtLeast(Build.VERSION_CODES.HONEYCOMB_MR2)) {
        val pointScreenSize = Point()
        display.getSize(pointScreenSize)
        pointScreenSize.y
    }
    else {
        display.height
    }
}

@Suppress("DEPRECATION")
fun getDisplayWidth(): Int {
    val windowManager = AppContextProvider.get().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    // Same branching as getDisplayHeight, reading x from getSize or the deprecated width.
    return if (SdkVersion.isAtLeast(Build.VERSION_CODES.HONEYCOMB_MR2)) {
        val pointScreenSize = Point()
        display.getSize(pointScreenSize)
        pointScreenSize.x
    }
    else {
        display.width
    }
}

fun Array<out Startable>.anyRunning(): Boolean {
    // Stops at the first running element; an empty array gives false.
    return any { it.isRunning() }
}

fun Array<out Startable>.startAll() {
    forEach { it.start() }
}

fun Array<out Startable>.stopAll() {
    forEach { it.stop() }
}

fun isRangeBlank(data: ByteArray, from: Int, to: Int): Boolean {
    // Both ends are clamped to the array, so from -3 and to 100 on 10 bytes checks indexes 0 to 9;
    // if from ends at or past to, nothing is checked and the result is true.
    val s = max(from, 0)
    val e = Math.min(to, data.size)
    for (i in s until e) {
        @Suppress("CascadeIf")
        if (data[i] == 1.toByte()) return false
    }
    return true
}

fun isColumnBlank(data: Array<ByteArray>, column: Int, from: Int, to: Int): Boolean {
    val s = max(from, 0)
    // Only the row range is clamped, against the number of rows; column is used as given in each
    // row.
    val e = Math.min(to, data.size)
    for (i in s until e) {
        @Suppress("CascadeIf")
        if (data[i][column] == 1.toByte()) return false
    }
    return true
}

fun joinWithColon(s1: String, s2: String?): String {
    var sb = StringBuilder()
    // StringBuilder.append writes a null String as the text null, so ("a", null) gives "a:null".
    sb.append(s1).append(":").append(s2)
    return sb.toString()
}

fun joinWithColons(s1: String, s2: String?, s3: String?): String {
    var sb = StringBuilder()
    sb.append(s1).append(":").append(s2).append(":").append(s3)
    return sb.toString()
}

/**
 * unwrap() must give a u_2 or an h0_2; any other type throws NoWhenBranchMatchedException.
 */
fun a0_2.lowerBound(): h0_2 {
    val type = unwrap()
    return when (type) {
        is u_2 -> type.lowerBound
        is h0_2 -> type
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * A flexible type yields its upper bound; a simple type serves as both bounds.
 */
fun a0_2.upperBound(): h0_2 {
    val type = unwrap()
    return when (type) {
        is u_2 -> type.upperBound
        is h0_2 -> type
        else -> throw NoWhenBranchMatchedException()
    }
}

fun a0_2.asFlexibleType(): u_2 {
    val unwrapped = unwrap()
    // The cast throws ClassCastException for a type that does not unwrap to u_2; isFlexible is the
    // matching check.
    return unwrapped as u_2
}

fun a0_2.isFlexible(): Boolean {
    val unwrapped = unwrap()
    return unwrapped is u_2
}

/**
 * Maps each declared type parameter of this class to the default type of the
 * matching declared type parameter of [to].
 */
fun e_2.buildTypeSubstitutor(to: e_2): q0_2 {

    this.declaredTypeParameters.size
    to.declaredTypeParameters.size

    val typeParamsThis = this.declaredTypeParameters
    val typeParamsOther = to.declaredTypeParameters

    val typeConstructors = typeParamsThis.map { it.typeConstructor }
    val typeProjections = typeParamsOther.map { TypeUtilsKt.asTypeProjection(it.defaultType) }

    // zip pairs parameters by position and stops at the shorter list, so with three parameters
    // here and two in to, only the first two are mapped.
    val map = typeConstructors.zip(typeProjections).toMap()

    val substitution = q0_2.createByConstructorsMap(map)

    return substitution
}

fun arrayListOf(iterator: Iterator<*>): ArrayList<Any?> {
    // Drains the iterator, so it is spent afterwards; null elements are kept.
    val list = ArrayList<Any?>()
    while (iterator.hasNext()) {
        list.add(iterator.next())
    }
    return list
}

/**
 * `true` if the given Byte is not a UTF-8 continuation byte
 */
fun Byte.isNotContinuationByte(): Boolean = this > -65.toByte()

fun checkToIndex(toIndex: Int, size: Int) {
    // A toIndex equal to size passes, since it is an exclusive end.
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}

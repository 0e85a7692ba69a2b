/*
 * Gathers unrelated helpers: attribute id arrays, conversions between Kotlin and Java classes and
 * between primitive and wrapper classes, reads of platform system properties, accessor-to-property
 * name derivation, and a class that is both a Glide ByteBuffer encoder and zzaty. The version
 * checks read properties only through getSystemProperty, which turns any failure into an empty
 * string, so an error makes them return false rather than throw.
 */
package app.util

import util.Utils
import android.text.TextUtils
import android.util.Log
import com.lorsavo.pictool.R
import com.google.android.exoplayer2.extractor.Extractor as zzatw
import com.google.android.exoplayer2.extractor.ExtractorsFactory as zzaty
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor as zzavf
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.io.IOException
import java.lang.annotation.Annotation
import java.nio.ByteBuffer
import kotlin.reflect.jvm.internal.impl.name.Name as d_2
import com.bumptech.glide.load.Options as h_2
import kotlin.reflect.KClass

val CustomViewAttrs = intArrayOf(
    R.attr.circleColor,
    R.attr.circleDrawOnlystroke,
    R.attr.circleRadius,
    R.attr.circleStrokeWidth,
    R.attr.cv_backgroundColorValue,
    R.attr.cv_fillColor,
    R.attr.cv_fillRadius,
    R.attr.cv_strokeColorValue,
    R.attr.cv_strokeWidthSize,
    R.attr.cv_subtitleColor,
    R.attr.cv_subtitleSize,
    R.attr.cv_subtitleText,
    R.attr.cv_titleColor,
    R.attr.cv_titleSize,
    R.attr.cv_titleSubtitleSpace,
    R.attr.cv_titleText,
    R.attr.shape_circle_borderColor,
    R.attr.shape_circle_borderWidth
)
val ShapeClipAttrs = intArrayOf(R.attr.shape_clip_drawable)

/**
 * Returns obj unchanged when it is non-null. Otherwise it throws NullPointerException with message
 * followed by " must not be null".
 */
fun <T> requireNonNull(obj: T?, message: String): T {
    if (obj == null) throw NullPointerException(message + " must not be null");
    return obj;
}

val Annotation.annotationClass: KClass<out Annotation>
    get() = this.annotationType().kotlin as KClass<out Annotation>

val <T: Any> KClass<T>.javaClass: Class<T>
    get() = this.java

/**
 * Returns the wrapper class of a primitive class, or the class itself otherwise.
 */
fun KClass<*>.toWrapperClass(): Class<*> {
    // Here javaClass resolves to the same-package KClass extension above rather than the
    // default-imported one, so clazz is the represented Java class and not the KClass
    // implementation.
    val clazz = this.javaClass
    return when {
        // Primitives are matched by their Class name, and void maps to java.lang.Void.
        !clazz.isPrimitive -> clazz
        else -> when(clazz.name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "void" -> Void::class.java
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "double" -> Double::class.javaObjectType
            else -> clazz
        }
    }
}

/**
 * Returns the primitive class of a wrapper class, the class itself if it is primitive, or null otherwise.
 */
fun KClass<*>.toPrimitiveClass(): Class<*>? {
    val clazz = this.javaClass
    return when {
        // Int::class.java and the others give the primitive classes, so each wrapper name maps to
        // its primitive, and any other reference type yields null.
        clazz.isPrimitive -> clazz
        else -> when(clazz.name) {
            "java.lang.Boolean" -> Boolean::class.java
            "java.lang.Character" -> Char::class.java
            "java.lang.Void" -> Void::class.javaPrimitiveType
            "java.lang.Byte" -> Byte::class.java
            "java.lang.Short" -> Short::class.java
            "java.lang.Integer" -> Int::class.java
            "java.lang.Long" -> Long::class.java
            "java.lang.Float" -> Float::class.java
            "java.lang.Double" -> Double::class.java
            else -> null
        }
    }
}

val <T : Any> Class<T>.kotlinClass: KClass<T>
    get() = this.kotlin

fun getSystemProperty(propName: String?): String? {
    return try {
        // Calls the static get with an empty default through reflection. Any exception is printed
        // and also yields an empty string.
        val clazz = Class.forName("android.os.SystemProperties")
        clazz.getMethod("get", String::class.java, String::class.java).invoke(clazz, propName, "") as String?
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun isEmui(): Boolean =
    !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"))

fun isEmui3(): Boolean {
    // Only the one version property is consulted, read twice. The result is true if it contains
    // the first marker, equals the second or contains the third.
    val prop = if(isEmui()) getSystemProperty("ro.build.version.emui") else ""
    if (prop!!.contains("EmotionUI_3.0")) return true
    val version = if(isEmui()) getSystemProperty("ro.build.version.emui") else ""
    return "EmotionUI 3" == version || version!!.contains("EmotionUI_3.1")
}

fun isFlyme(): Boolean {
    val display = getSystemProperty("ro.build.display.id")
    var rom = ""
    // rom stays empty unless the display id mentions flyme in any case, and an empty rom returns
    // false.
    if (display!!.lowercase().contains("flyme")) rom = getSystemProperty("ro.build.display.id")!!
    if (rom.isEmpty()) return false

    return try {
        // A single character is taken: index 9 when the lower-cased id contains os, and index 6
        // otherwise. It must parse to 4 or more, and a non-digit there gives false.
        val ver = if (rom.lowercase().contains("os")) {
            rom.substring(9, 10).toInt()
        } else {
            rom.substring(6, 7).toInt()
        }
        ver >= 4
    } catch (e: NumberFormatException) {
        false
    }
}

fun isMiui(): Boolean =
    !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"))

fun isMiuiV6OrAbove(): Boolean {
    val rom = if(isMiui()) getSystemProperty("ro.miui.ui.version.name") else ""
    if (rom!!.isEmpty()) return false
    return try {
        // Drops the first character and parses the rest. V8 gives 8 and true, V5 gives false, and
        // a non-numeric rest gives false.
        rom.substring(1).toInt() >= 6
    } catch (e: java.lang.NumberFormatException) {
        false
    }
}

/**
 * With isFlag true the flag prefix is "is", so setEnabled becomes isEnabled with the remainder
 * kept as is. With false the remainder goes through the decapitalizing path of derivePropertyName.
 */
infix fun d_2.toSetterName(isFlag: Boolean) = derivePropertyName(this, "set", isFlag = isFlag.takeIf { it }?.let { "is" })

/**
 * Derives a property name from an accessor name that starts with [baseName].
 * @return property name, or null if the accessor name does not match
 */
fun derivePropertyName(src: d_2, baseName: String, strictPrefix: Boolean = true, isFlag: String? = null): d_2? {
    if (src.isSpecial) {
        return null
    }

    val name = src.identifier
    // A name that is exactly baseName is rejected too, so set alone gives null.
    if (!name.startsWith(baseName) || name.length == baseName.length) {
        return null
    }
    // For baseName set, settle is rejected here because t is lower-case. Digits, underscores and
    // upper-case characters pass.
    val c = name[baseName.length]
    if (c in 'a'..'z') { // next char lower-case -> no match
        return null
    }
    // A flag prefix replaces baseName with no case change and skips the validity check below.
    if (isFlag != null) {
        return d_2.identifier(isFlag + name.removePrefix(baseName))
    }
    // Non-strict mode returns the accessor name itself once the prefix checks pass.
    if (!strictPrefix) {
        return src
    }
    var mangledName = name.removePrefix(baseName)
    if (mangledName.isNotEmpty() && Utils.isUpperAt(mangledName, 0)) {
        // With Utils.isUpperAt true at both 0 and 1, firstNotUpper is at least 2, so end is at
        // least 1. If no index is non-upper, the whole name is lowered.
        if (mangledName.length != 1 && Utils.isUpperAt(mangledName, 1)) {
            // lower-case the leading upper-case run, except the letter right before the first non-upper-case one
            val firstNotUpper = mangledName.indices.firstOrNull { !Utils.isUpperAt(mangledName, it) }
            // For example, firstNotUpper 4 gives end 3, so only the first three characters pass
            // through toLowerAsciiOnly and index 3 onward is kept.
            mangledName = if (firstNotUpper != null) {
                val end = firstNotUpper - 1
                Utils.toLowerAsciiOnly(mangledName.substring(0, end)) + mangledName.substring(end)
            } else {
                Utils.toLowerAsciiOnly(mangledName)
            }
        } else if (mangledName.isNotEmpty()) {
            val firstChar = mangledName[0]
            if (firstChar in 'A'..'Z') {
                val tempName = firstChar.lowercaseChar()
                mangledName = tempName.toString() + mangledName.substring(1)
            }
        }
    }
    // A result that is not a valid identifier gives null.
    if (d_2.isValidIdentifier(mangledName)) {
        return d_2.identifier(mangledName)
    }
    return null
}

class RomUtils() : Encoder<ByteBuffer>, zzaty {

    /**
     * Writes the buffer through ByteBufferUtil.toFile. An IOException is logged only when DEBUG is loggable for
     * this tag, and is returned as false, not rethrown.
     */
    override fun encode(data: ByteBuffer, file: File, options: h_2): Boolean {
        var written: Boolean
        try {
            ByteBufferUtil.toFile(data, file)
            written = true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            written = false
        }
        return written
    }

    override fun createExtractors(): Array<zzatw> = arrayOf(zzavf(0, null, null))
}

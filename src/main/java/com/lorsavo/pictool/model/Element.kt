/*
 * Describes one editable layer, such as an image or text, with its position, original size, edit
 * rectangle, opacity, scale, rotation, stacking order and optional text styling. The invalidate
 * method marks the layer as modified through the changed flag.
 */
package com.lorsavo.pictool.model

import androidx.annotation.Keep
import com.ralsanor.photoeditor.features.addtext.AddTextProperties

@Keep
data class Element(
    var eId: Long = 0,
    var type: Int = TYPE_IMAGE,
    var uri: String = "",
    var text: String? = null,
    var moveX: Float = 0f,
    var moveY: Float = 0f,
    var originWidth: Float = 0f,
    var originHeight: Float = 0f,
    var editRect: ERect = ERect(),
    var alpha: Float = 1f,
    var scale: Float = 1f,
    var rotate: Float = 0f,
    var zIndex: Int = -1,
    var offset: EPointF = EPointF(0f, 0f),
    var changed: Boolean = false,
    var textStyle: TextStyle? = null,
    var textProperties: AddTextProperties? = null
) : Cloneable {


    companion object {
        const val TYPE_IMAGE = 100
        private val TYPE_ANIMATION_IMAGE = 200
        const val TYPE_TEXT = 300
        private val TYPE_VIDEO = 400
        private val TYPE_STICKER = 500
    }

    /**
     * Makes a shallow copy, so editRect, offset, textStyle and textProperties are still shared
     * with the original element.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun invalidate() {
        this.changed = true
    }
}

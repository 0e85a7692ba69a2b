package com.lorsavo.pictool.model

import androidx.annotation.Keep

/**
 * Style of a text element. font names an asset, fonts/<font>.ttf.
 */
@Keep
data class TextStyle(
    var tId: Long = 0,
    var color: Int = 0,
    var font: String? = null,
    var style: Int = 0,
    var size: Float = 0f
)

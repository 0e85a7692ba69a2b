/*
 * Rectangle of four float edges, each 0 by default; @Keep spares it from shrinking.
 */
package com.lorsavo.pictool.model

import androidx.annotation.Keep

@Keep
data class ERect(
    var left: Float = 0f,
    var top: Float = 0f,
    var right: Float = 0f,
    var bottom: Float = 0f
)

/*
 * Mutable float point, used as an element's offset.
 */
package com.lorsavo.pictool.model

import androidx.annotation.Keep

@Keep
data class EPointF(
    var x: Float = 0f,
    var y: Float = 0f
)

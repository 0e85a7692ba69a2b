/*
 * Web image search response: hit counts and hits, empty by default.
 */
package com.lorsavo.pictool.web.model

import androidx.annotation.Keep

@Keep
data class PixabayImageResult(
    var total: Int = 0,
    var totalHits: Int = 0,
    var hits: List<PixabayImage> = emptyList(),
)

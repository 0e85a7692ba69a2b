package com.lorsavo.pictool.web.model

import androidx.annotation.Keep

/**
 * One hit of the web image search; the list shows the web-format image and a pick downloads it.
 */
@Keep
data class PixabayImage(
    var id: Long = 0,
    var tags: String? = null,
    var previewURL: String? = null,
    var webformatURL: String = "",
    var webformatWidth: Int = 0,
    var webformatHeight: Int = 0,
    var largeImageURL: String? = null,
)

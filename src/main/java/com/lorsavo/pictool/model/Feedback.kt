/*
 * Feedback message text and image strings, added to the fields of UserContentInfo; Jackson maps
 * its fields directly rather than through getters.
 */
package com.lorsavo.pictool.model

import androidx.annotation.Keep
import app.model.UserContentInfo
import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE
)
@Keep
data class Feedback(
    var content: String? = null,
    var images: MutableList<String> = mutableListOf(),
) : UserContentInfo()

/*
 * Holds a reply's status code and message texts; Jackson reads and writes the fields directly and
 * ignores getters.
 */
package com.lorsavo.pictool.lib.network

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonAutoDetect
import java.io.Serializable

@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE
)
@Keep
data class Error(
    var status: Int = 0,
    var errorMsg: String = "",
    var errorInfo: String = ""
) : Serializable

/*
 * Upload response; path stays null unless the response sets it.
 */
package com.lorsavo.pictool.upload

import androidx.annotation.Keep

@Keep
data class UploadResult(var path: String? = null)

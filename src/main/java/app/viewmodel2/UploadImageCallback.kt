/*
 * Progress listener for feedback image uploads whose completion callback does nothing.
 */
package app.viewmodel2

import app.upload.ProgressRequestBody

class UploadImageCallback : ProgressRequestBody.ProgressListener {
    override fun onComplete() {
    }
}

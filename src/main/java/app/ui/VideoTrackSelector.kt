package app.ui

/**
 * TAG marks the log lines of the video-track choice of the WebP conversion.
 */
object VideoTrackSelector {
    const val TAG = "VideoTrackSelector"
}

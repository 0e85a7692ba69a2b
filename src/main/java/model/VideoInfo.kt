package model

import android.net.Uri

/**
 * A video chosen for a sticker: its uri and the start offset the WebP converter starts from.
 */
data class VideoInfo(val uri: Uri, val startOffset: Int)

/*
 * Listener that keeps the player frame's aspect ratio in step with the video size the player
 * reports.
 */
package app.rennorel;

import com.lorsavo.meida.video.RennoRelActivity;

import kotlin.jvm.internal.Intrinsics;

import app.zalletix.PreviewTarget;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.video.VideoSize;


public final class VideoSizeListener extends PreviewTarget {
    public final RennoRelActivity activity;

    public VideoSizeListener(RennoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        // The ratio is width times the pixel aspect ratio over height; a 1920 by 1080 video with
        // square pixels gives about 1.78, and a height of 0 falls back to 1 so nothing divides by
        // zero.
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        ((AspectRatioFrameLayout) this.activity.getBinding().playerView.findViewById(R.id.exo_content_frame))
                .setAspectRatio(videoSize.height == 0 ? 1f : videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
    }
}

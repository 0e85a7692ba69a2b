/* Stand-in for VideoTextureView of CainCamera's video module (com.cgfay.video, not published): the TextureView the cut screen plays into. */
package com.cgfay.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class VideoTextureView extends TextureView {
    public VideoTextureView(Context context) {
        super(context);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

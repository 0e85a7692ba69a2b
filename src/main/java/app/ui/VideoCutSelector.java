package app.ui;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import app.picker.ImagePickerConfig;

/**
 * Opens the video-cut screen ("/video/crop", the host of VideoCropFragment) on the picked video.
 */
public final class VideoCutSelector implements ImagePickerConfig.Listener {
    public final Context context;

    public VideoCutSelector(Context context) {
        this.context = context;
    }

    @Override
    public final void onPicked(List<String> paths) {
        if (!paths.isEmpty()) {
            ARouter.getInstance().build("/video/crop").withString("path", paths.get(0)).navigation(context);
        }
    }
}

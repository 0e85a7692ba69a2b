/*
 * Image-picker callback that forwards only the first chosen path, as the "path" extra, to the
 * routed face-picker screen. An empty selection navigates nowhere, and any further paths are
 * dropped.
 */
package app.ui;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import app.picker.ImagePickerConfig;

/**
 * Opens the face picker ("/video/face_picker") on the picked video.
 */
public final class RennoRelSelector implements ImagePickerConfig.Listener {
    public final Context context;

    public RennoRelSelector(Context context) {
        this.context = context;
    }

    @Override
    public final void onPicked(List<String> paths) {
        if (!paths.isEmpty()) {
            ARouter.getInstance().build("/video/face_picker").withString("path", paths.get(0)).navigation(context);
        }
    }
}

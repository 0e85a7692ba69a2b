package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.viewmodel.BaseActivity;

/**
 * A media pick as the gallery picker library took it (that library is served by no registry): start
 * opens the system picker for the mode's media type and hands the picked items, as URI strings, to the
 * listener. spanCount and showCamera only shaped the library's own grid and stay unused here.
 */
public final class ImagePickerConfig {
    public enum Mode {
        ImageGallery, VideoGallery, ImageAndVideoGallery
    }

    public interface Listener {
        void onPicked(List<String> paths);
    }

    public WeakReference<BaseActivity> activity;
    public Mode mode = Mode.ImageGallery;
    public int spanCount = 3;
    public Integer maxCount;
    public boolean showCamera;

    public final void start(Listener listener) {
        BaseActivity host = activity.get();
        if (host == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mode == Mode.VideoGallery ? "video/*" : mode == Mode.ImageGallery ? "image/*" : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount == null || maxCount > 1);
        host.launchForResult(intent, result -> {
            Intent data = result.getData();
            if (result.getResultCode() != Activity.RESULT_OK || data == null) {
                return;
            }
            List<String> paths = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    paths.add(data.getClipData().getItemAt(i).getUri().toString());
                }
            } else if (data.getData() != null) {
                paths.add(data.getData().toString());
            }
            listener.onPicked(maxCount != null && paths.size() > maxCount ? paths.subList(0, maxCount) : paths);
        });
    }
}

package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.viewmodel.BaseActivity;

/**
 * A media pick as the gallery picker library took it (that library is served by no registry): start
 * opens the system picker for the mode's media type and hands the picked items, as file paths, to the
 * listener on the main thread: a file:// pick as its path, any other pick as a copy in the cache
 * (left out when it cannot be read). spanCount and showCamera only shaped the library's own grid and
 * stay unused here.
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
            List<Uri> uris = new ArrayList<>();
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            List<Uri> picked = maxCount != null && uris.size() > maxCount ? uris.subList(0, maxCount) : uris;
            new Thread(() -> {
                List<String> paths = new ArrayList<>();
                for (Uri uri : picked) {
                    String path = toPath(host, uri);
                    if (path != null) {
                        paths.add(path);
                    }
                }
                host.runOnUiThread(() -> listener.onPicked(paths));
            }).start();
        });
    }

    private static String toPath(BaseActivity host, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(host.getCacheDir(), "picked_" + Integer.toHexString(uri.toString().hashCode()));
        try (InputStream in = host.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}

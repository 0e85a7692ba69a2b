/*
 * Holds one android.hardware.Camera from resume to pause: onResume either requests the CAMERA
 * permission or opens the camera, and onPause releases it. A tap on the root view starts a
 * capture, and the JPEG bytes arrive in onPictureTaken, which writes them to a file and finishes
 * the activity with that path as a success result. The camera field is the shared state, and null
 * means closed. openCamera and releaseCamera both test it, so repeated calls do nothing.
 */
package fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.MessageItemBinding;
import app.viewmodel.BaseActivity;

import com.lorsavo.pictool.R;
import com.lorsavo.pictool.lib.base.BaseResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the back camera's preview; a tap takes a picture, writes it to the cache folder and returns
 * its path to the caller.
 */
public final class CameraFragment extends Fragment implements Camera.PictureCallback {
    public Camera camera;
    public SurfaceView preview;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MessageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.camera_fragment, container, false);
        ((TextView) binding.label).setText(R.string.tap_to_take_picture);
        preview = binding.getRoot().findViewById(R.id.preview);
        binding.getRoot().setOnClickListener(v -> takePicture());
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without the permission the camera is not opened here; onRequestPermissionsResult opens
        // it after a grant of request code 1.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        openCamera();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as when the request is interrupted, counts as a denial and closes
        // the activity.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requireActivity().finish();
        }
    }

    public final void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() with no argument opens the first back-facing camera. A failure in
            // open, in attaching the preview holder or in startPreview releases whatever was
            // opened and leaves camera null.
            camera = Camera.open();
            camera.setPreviewDisplay(preview.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    public final void takePicture() {
        if (camera != null) {
            // No shutter or raw callbacks are passed, so only the JPEG callback, this fragment,
            // gets data. Taps while the camera is closed are ignored.
            camera.takePicture(null, null, this);
        }
    }

    @Override
    public final void onPictureTaken(byte[] data, Camera cam) {
        // The file is named by the current millisecond under the cache dir's camera folder, which
        // mkdirs creates on the first capture.
        File file = new File(requireContext().getCacheDir(), "camera/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            // The preview stops after a capture, so on a write failure it is restarted to let the
            // user tap again.
            if (camera != null) {
                camera.startPreview();
            }
            return;
        }
        // The result is set before finish so the caller receives the path.
        BaseActivity activity = (BaseActivity) requireActivity();
        activity.setResultData(BaseResult.Companion.success(file.getAbsolutePath()));
        activity.finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Releasing on pause lets other apps use the camera; onResume opens it again.
        releaseCamera();
    }

    public final void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}

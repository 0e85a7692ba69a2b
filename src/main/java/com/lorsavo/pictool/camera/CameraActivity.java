/*
 * Opened through the ARouter path /app/camera, this activity shows the camera_activity layout and
 * hosts a CameraFragment in its container view.
 */
package com.lorsavo.pictool.camera;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import fragment.CameraFragment;

import app.viewmodel.BaseActivity;

@Route(path = "/app/camera")
public final class CameraActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);
        // On recreation the FragmentManager restores the fragment by itself, so adding one again
        // here would stack a second CameraFragment.
        if (savedInstanceState == null) {
            // place the camera fragment into the container on first creation
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // replace removes whatever already sits in the container, and no tag is given.
            transaction.replace(R.id.container, new CameraFragment(), null);
            transaction.commit();
        }
    }

}

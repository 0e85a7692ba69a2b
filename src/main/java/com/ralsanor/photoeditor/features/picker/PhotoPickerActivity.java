/*
 * Hosts the photo-picking screen, opened through the router path, in a full-screen window.
 * `onCreate` reads options from the launch intent and copies them under different keys into a new
 * `PhotoPickerFragment`'s arguments. On recreation it reuses the fragment already registered under
 * the tag "tag". Either way it then attaches a `PhotoPickerListener` bound to this activity to the
 * fragment's adapter.
 */
package com.ralsanor.photoeditor.features.picker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.viewmodel.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import listeners.PhotoPickerListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import gallery.PhotoPickerFragment;

@Route(path = "/ralsanor/picker")
public final class PhotoPickerActivity extends BaseActivity {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int NO_RESULT;

    public ArrayList<String> originalPhotos;
    /**
     * Defaults to 9 both here and when the intent has no MAX_COUNT.
     */
    public int maxCount;
    public PhotoPickerFragment pickerFragment;

    public final void onCreate(Bundle bundle) {
        // Feature 1 (no title) must be requested before `super.onCreate` and before
        // `setContentView`; flag 1024 below makes the window full screen.
        requestWindowFeature(1);
        super.onCreate(bundle);
        getWindow().setFlags(1024, 1024);
        boolean showCamera = getIntent().getBooleanExtra("SHOW_CAMERA", true);
        boolean previewGif = getIntent().getBooleanExtra("SHOW_GIF", false);
        boolean enablePreview = getIntent().getBooleanExtra("PREVIEW_ENABLED", true);
        getIntent().getBooleanExtra("MAIN_ACTIVITY", false);
        setContentView(R.layout.__picker_activity_photo_picker);
        View findViewById = findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.tap_to_select));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setElevation(25.0f);
        this.maxCount = getIntent().getIntExtra("MAX_COUNT", 9);
        int column = getIntent().getIntExtra("column", 3);
        this.originalPhotos = getIntent().getStringArrayListExtra("ORIGINAL_PHOTOS");
        // After recreation the fragment manager restores the fragment under this tag, so no new
        // one is built and its arguments stay as first set.
        this.pickerFragment = (PhotoPickerFragment) getSupportFragmentManager().findFragmentByTag("tag");
        
        if (this.pickerFragment == null) {
            int photoCount = this.maxCount;
            ArrayList<String> originalPhotos = this.originalPhotos;
            Bundle bundle2 = new Bundle();
            // Fragment keys differ from the intent's: SHOW_CAMERA becomes "camera", SHOW_GIF
            // "gif", MAX_COUNT "count" and ORIGINAL_PHOTOS "origin".
            bundle2.putBoolean("camera", showCamera);
            bundle2.putBoolean("gif", previewGif);
            bundle2.putBoolean("PREVIEW_ENABLED", enablePreview);
            bundle2.putInt("column", column);
            bundle2.putInt("count", photoCount);
            bundle2.putStringArrayList("origin", originalPhotos);
            PhotoPickerFragment fragment;
            fragment = new PhotoPickerFragment();
            fragment.setArguments(bundle2);
            this.pickerFragment = fragment;

            PhotoPickerFragment photoPickerFragment = this.pickerFragment;
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.replace(R.id.container, photoPickerFragment, "tag");
            beginTransaction.commit();
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Runs the committed replace right away, so the fragment is added before its adapter
            // is used below.
            fragmentManager.executePendingTransactions();
        }
        PhotoPickerFragment photoPickerFragment2 = this.pickerFragment;
        // Runs on every `onCreate`, so a restored fragment gets a listener built with the current
        // activity rather than an earlier instance.
        photoPickerFragment2.photoAdapter.pickListener = new PhotoPickerListener(this);
    }

    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // 16908332 is `android.R.id.home`, the toolbar's up arrow, which acts as back; the super
        // call still decides the return value.
        if (menuItem.getItemId() == 16908332) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void setupStatusBar() {
        ImmersionBar systemBarStyle = ImmersionBar.with(this);
        systemBarStyle.statusBarColor(R.color.dark_grey_more);
        systemBarStyle.navigationBarColor(R.color.dark_grey_more);
        systemBarStyle.statusBarDarkFont(false);
        systemBarStyle.init();
    }

    static {
        NO_RESULT = 0;
    }

    public PhotoPickerActivity() {
        // Preset to 9 until `onCreate` reads MAX_COUNT.
        this.maxCount = 9;
    }

    public final void onBackPressed() {
        // Only defers to the base behaviour.
        super.onBackPressed();
    }
}

/*
 * A test screen registered with ARouter at /test/webp shows its layout and gives the layout's
 * button an ActivityClickListener built from this activity and 0.
 */
package com.lorsavo.pictool.export;

import android.os.Bundle;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.tools.ActivityClickListener;

import app.viewmodel.BaseActivity;

@Route(path = "/test/webp")
public final class TestExportWebpActivity extends BaseActivity {
    public static final int MODE_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_export_webp);

        // Assumes the layout contains R.id.button; without it btn is null and the next line
        // throws.
        final Button btn = findViewById(R.id.button);
        btn.setOnClickListener(new ActivityClickListener(this, 0));

    }
}

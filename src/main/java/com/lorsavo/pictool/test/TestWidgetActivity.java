/*
 * Routed screen that hosts a WidgetsFragment inside the container view of test_widget_activity.
 */
package com.lorsavo.pictool.test;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorsavo.pictool.R;

import app.widgets.WidgetsFragment;

@Route(path = "/test/widget")
public final class TestWidgetActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_widget_activity);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment itself, and adding another here would stack a duplicate
        // on top of it.
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction tx = manager.beginTransaction();
            tx.replace(R.id.container, new WidgetsFragment(), null);
            tx.commit();
        }
    }
}

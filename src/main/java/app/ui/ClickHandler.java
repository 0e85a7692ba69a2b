/*
 * One listener class serves several main-screen views, told apart by the kind fixed at
 * construction. A click with kind 0 opens the activity's drawer, and other kinds do nothing.
 */
package app.ui;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.lorsavo.pictool.MainTabActivity;

/**
 * Click listeners of the main screen; kind 0 opens the start drawer.
 */
public final class ClickHandler implements View.OnClickListener {
    public final MainTabActivity activity;
    public final int kind;

    public ClickHandler(MainTabActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.binding.drawerLayout.openDrawer(GravityCompat.START);
        }
    }
}

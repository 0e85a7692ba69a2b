/*
 * Base activity that injects ARouter fields when created. It reduces the result of permission
 * request code 52 to one boolean for onPermissionResult, which ignores it here and serves as the
 * override point for subclasses.
 */
package app.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public class PermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the activity is already initialised when the
        // router fills its fields.
        ARouter.getInstance().inject(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Other request codes are left to the superclass.
            case 52:
                // An interrupted request delivers empty arrays
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                String permission = permissions.length > 0 ? permissions[0] : null;
                // Only the first result decides; for example results {GRANTED, DENIED} for two
                // permissions still pass true.
                onPermissionResult(granted);
                break;
        }
    }

    /**
     * Called only for request code 52; the default does nothing with the outcome.
     */
    public void onPermissionResult(boolean permission) {
        // do nothing.
    }
}

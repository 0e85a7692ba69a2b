package shape;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.lorsavo.pictool.R;

/**
 * The photo editor's shape tool, in splash or blur mode. The first use of each mode shows an
 * intro, remembered as seen in the editor's preferences.
 */
public final class ShapeFragment extends Fragment {
    public boolean splashMode;

    public final Context A() {
        return getContext();
    }

    public final void showIntro() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final String key = splashMode ? "first_shape_splash" : "first_shape_blur";
        new AlertDialog.Builder(context)
                .setMessage(splashMode ? R.string.shape_intro_splash : R.string.shape_intro_blur)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> context.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).edit().putBoolean(key, false).apply())
                .show();
    }
}

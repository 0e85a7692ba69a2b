/*
 * Click handler for a tip dialog. It dismisses the dialog and stores first_boob as false in shared
 * preferences, marking that tip as seen.
 */
package app.editor.face;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public final class BoobTipDismissListener implements View.OnClickListener {
    public final FaceEditorActivity owner;
    public final androidx.appcompat.app.AlertDialog dialog;

    public BoobTipDismissListener(FaceEditorActivity owner, androidx.appcompat.app.AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Context context = owner.getApplicationContext();
        // Mode 0 is MODE_PRIVATE. apply() updates the in-memory preferences at once and writes to
        // disk asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences("PHOTO_EDITOR_PRO_2020", 0).edit();
        editor.putBoolean("first_boob", false);
        editor.apply();
    }
}

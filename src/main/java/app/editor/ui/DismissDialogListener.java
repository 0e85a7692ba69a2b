/*
 * Dialog button handler that only closes the dialog; it holds no state, so the one shared instance
 * serves every dialog.
 */
package app.editor.ui;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}

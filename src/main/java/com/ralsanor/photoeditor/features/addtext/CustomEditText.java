/*
 * An edit text that intercepts the back key before the input method sees it. On a back press it
 * hides the soft keyboard, notifies the owning TextEditorDialogFragment's listener through
 * onDismiss, and dismisses that dialog. The fragment must be supplied through setDialogFragment
 * beforehand.
 */
package com.ralsanor.photoeditor.features.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import dialogs.TextEditorDialogFragment;

public class CustomEditText extends AppCompatEditText {
    public TextEditorDialogFragment dialogFragment;

    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDialogFragment(final TextEditorDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) {
        // Back is handled here, before the input method consumes it, so one back press hides the
        // keyboard and closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.getWindowToken(), 0);
            // dialogFragment is dereferenced without a check, so a back press before
            // setDialogFragment is called throws NullPointerException.
            final TextEditorDialogFragment dialogFragment = this.dialogFragment;
            final TextEditorDialogFragment.TextEditorListener listener = dialogFragment.textEditorListener;
            if (listener != null) {
                listener.onDismiss();
            }
            dialogFragment.dismissDialog(false, false);
        }
        // Returning false lets the key event continue through normal dispatch after the dialog has
        // been dismissed.
        return false;
    }
}

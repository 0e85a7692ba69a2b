package auth.phone;

import android.view.View;

/**
 * Listener that clears the error shown on the form's input.
 */
public final class ErrorClearListener implements View.OnClickListener {

    public final PhoneNumberForm form;

    /**
     * form must not be null, since every click dereferences it.
     */
    public ErrorClearListener(PhoneNumberForm form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        // Only clears the error; the click does nothing else.
        form.errorLayout.setError(null);
    }
}

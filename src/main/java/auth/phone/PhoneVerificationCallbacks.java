package auth.phone;

import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Verification callbacks bound to the view model that started the verification.
 */
public final class PhoneVerificationCallbacks extends PhoneAuthProvider.a_2 {

    public final PhoneVerifyViewModel viewModel;

    /**
     * Keeps the view model that started the verification. No callback is overridden in this class.
     */
    public PhoneVerificationCallbacks(PhoneVerifyViewModel viewModel) {
        this.viewModel = viewModel;
    }
}

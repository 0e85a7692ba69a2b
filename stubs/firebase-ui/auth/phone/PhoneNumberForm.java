package auth.phone;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for FirebaseUI Auth's CheckPhoneNumberFragment, the phone-number form; errorLayout is the
 * input that shows the number's error.
 */
public class PhoneNumberForm extends Fragment {
    public TextInputLayout errorLayout;
}

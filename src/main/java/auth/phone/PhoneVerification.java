/*
 * Immutable value that pairs a phone number with its credential and an auto-verified flag; it is
 * compared, hashed and printed by all three fields.
 */
package auth.phone;

import com.google.firebase.auth.PhoneAuthCredential;

public final class PhoneVerification {

    public final String number;
    public final PhoneAuthCredential credential;
    public final boolean autoVerified; // default false

    public PhoneVerification(String number, PhoneAuthCredential credential) {
        this.number = number;
        this.credential = credential;
        // The only constructor leaves the flag false, so instances differ only by number and
        // credential.
        autoVerified = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PhoneVerification.class != o.getClass()) {
            return false;
        }
        PhoneVerification that = (PhoneVerification) o;
        return autoVerified == that.autoVerified && number.equals(that.number) && credential.equals(that.credential);
    }

    @Override
    public final int hashCode() {
        // The hash is (number hash × 31 + credential hash) × 31, plus 1 when auto-verified.
        int result = number.hashCode() * 31;
        return (credential.hashCode() + result) * 31 + (autoVerified ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("PhoneVerification{mNumber='");
        // Appends the number in quotes, then the credential and the flag, and closes with a brace.
        builder.append(number).append('\'').append(", mCredential=");
        return builder.append(credential).append(", mIsAutoVerified=").append(autoVerified).append('}').toString();
    }
}

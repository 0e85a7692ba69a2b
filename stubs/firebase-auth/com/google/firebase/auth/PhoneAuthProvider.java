package com.google.firebase.auth;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Auth's PhoneAuthProvider; a_2 is its verification-state callbacks. No SMS
 * service stands behind it: verifyPhoneNumber reports on the executor that the number cannot be
 * verified.
 */
public final class PhoneAuthProvider {
    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Executor executor, a_2 callbacks, Object forceResendingToken) {
        executor.execute(() -> callbacks.onVerificationFailed(new IllegalStateException("Phone verification is not available for " + phoneNumber)));
    }

    public abstract static class a_2 {
        public void onVerificationCompleted(PhoneAuthCredential credential) {
        }

        public void onVerificationFailed(Exception e) {
        }
    }
}

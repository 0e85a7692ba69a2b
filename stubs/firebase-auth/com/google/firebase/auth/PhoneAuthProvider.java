package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's PhoneAuthProvider; a_2 is its verification-state callbacks.
 */
public final class PhoneAuthProvider {
    public abstract static class a_2 {
        public void onVerificationCompleted(PhoneAuthCredential credential) {
        }

        public void onVerificationFailed(Exception e) {
        }
    }
}

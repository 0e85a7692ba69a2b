/*
 * Packs the verification id and SMS code into one colon-joined token; Firebase keeps them apart.
 */
package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's PhoneAuthCredential.
 */
public final class PhoneAuthCredential extends AuthCredential {
    PhoneAuthCredential(String verificationId, String smsCode) {
        super("phone", verificationId + ":" + smsCode);
    }
}

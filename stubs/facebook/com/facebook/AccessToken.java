package com.facebook;

/**
 * Stand-in for the Facebook SDK's AccessToken: e is the token, user its user id. Companion holds
 * the current one (c() = it is there and not expired).
 */
public final class AccessToken {
    public static final Companion Companion = new Companion();
    private static AccessToken current;
    public final String e;
    public final String applicationId;
    public final String userId;
    public final long expiresAt;

    public AccessToken(String token, String applicationId, String userId, long expiresAt) {
        this.e = token;
        this.applicationId = applicationId;
        this.userId = userId;
        this.expiresAt = expiresAt;
    }

    public static final class Companion {
        public AccessToken getCurrentAccessToken() {
            return current;
        }

        public void setCurrentAccessToken(AccessToken token) {
            current = token;
        }

        public boolean c() {
            AccessToken token = current;
            return token != null && token.expiresAt > System.currentTimeMillis();
        }
    }
}

package localaccount;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The one local test account the sign-in stand-ins (Google Sign-In, Firebase Auth, FirebaseUI,
 * Facebook Login) sign in, and the tokens they issue for it. A token is an unsigned JWT
 * ("alg":"none"): base64url(header) "." base64url(claims) "." with the claims iss
 * "local-signin-stand-in", aud, sub (the account's uid), email, name, provider, iat and exp.
 */
public final class LocalTestAccount {
    public static final String ISSUER = "local-signin-stand-in";
    public static final String UID = "local-test-user-1";
    public static final String EMAIL = "test.user@example.com";
    public static final String DISPLAY_NAME = "Test User";
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private LocalTestAccount() {
    }

    public static String issueToken(String provider, String audience) {
        long now = System.currentTimeMillis() / 1000L;
        try {
            JSONObject claims = new JSONObject()
                    .put("iss", ISSUER)
                    .put("aud", audience != null ? audience : "")
                    .put("sub", UID)
                    .put("email", EMAIL)
                    .put("name", DISPLAY_NAME)
                    .put("provider", provider)
                    .put("iat", now)
                    .put("exp", now + 3600L);
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(claims.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token issued here for this account and not expired, else null. */
    public static JSONObject verify(String token) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], FLAGS), StandardCharsets.UTF_8));
            boolean valid = ISSUER.equals(claims.optString("iss")) && UID.equals(claims.optString("sub"))
                    && claims.optLong("exp") > System.currentTimeMillis() / 1000L;
            return valid ? claims : null;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), FLAGS);
    }
}

package ii;

/**
 * Stand-in for Firebase Auth's GetTokenResult; a is the Firebase ID token.
 */
public final class l_2 {
    public final String a;

    public l_2(String token) {
        this.a = token;
    }
}

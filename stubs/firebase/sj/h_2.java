package sj;

/**
 * Stand-in for FirebaseRemoteConfigSettings; a is the minimum fetch interval in seconds, set
 * through the builder a_2.
 */
public final class h_2 {
    public final long a;

    public h_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public long a = com.google.firebase.remoteconfig.internal.a_2.j;
    }
}

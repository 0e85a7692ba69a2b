/*
 * Stand-in for MediaPipe's LocationData proto and its RelativeBoundingBox (protobuf-lite messages under
 * their R8 names; MediaPipe is not served). Only the default instances are used.
 */
package zj;

public final class b_2 {
    public static final b_2 f = new b_2();

    public static final class c_2 {
        public static final c_2 e = new c_2();
    }
}

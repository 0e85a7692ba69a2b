/*
 * Stand-in for MediaPipe's FaceGeometry proto (protobuf-lite message under its R8 name; MediaPipe is not
 * served). Only the default instance and its parser handle are used.
 */
package ak;

public final class a_2 {
    public static final a_2 e = new a_2();

    /** The parser handle PacketGetter.a reads a list of these with. */
    public Object q() {
        return this;
    }
}

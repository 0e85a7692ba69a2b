/*
 * Stand-in for MediaPipe's Detection proto (protobuf-lite message under its R8 name; MediaPipe is not
 * served). Only the default instance and its parser handle are used.
 */
package zj;

public final class a_2 {
    public static final a_2 f = new a_2();

    /** The parser handle PacketGetter.a reads a list of these with. */
    public Object q() {
        return this;
    }
}

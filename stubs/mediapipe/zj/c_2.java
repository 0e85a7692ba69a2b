/*
 * Stand-in for MediaPipe's MatrixData proto (protobuf-lite message under its R8 name; MediaPipe is not
 * served): e holds the packed values. Only the default instance is used.
 */
package zj;

import app.codec.g0_2;

public final class c_2 {
    public static final c_2 f = new c_2();

    public final g0_2 e = new g0_2();
}

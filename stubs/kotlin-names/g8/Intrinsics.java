// Stands in for kotlin.jvm.internal.Intrinsics under another R8 name: the members are those of g8.g_2.
package g8;

public final class Intrinsics extends g_2 {
}

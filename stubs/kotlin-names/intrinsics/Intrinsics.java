// Stands in for kotlin.jvm.internal.Intrinsics under another R8 name: the members are those of g8.g_2.
package intrinsics;

public final class Intrinsics extends g8.g_2 {
}

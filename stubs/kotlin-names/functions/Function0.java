// Stands in for kotlin.jvm.functions.Function0 under another made-up name: the same as xp.a_2 (member d()).
package functions;

public interface Function0<R> extends xp.a_2<R> {
}

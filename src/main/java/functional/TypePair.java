/*
 * Marker interface for a pair of types; declares no members.
 */
package functional;

public interface TypePair<T1, T2> {}

/*
 * Part of the Adapster stand-in (not served): an item with a key (a) by which the adapter tracks it.
 */
package m7;

public interface c_2 {
    Object a();
}

/*
 * Part of the Adapster stand-in (not served): an item told (a) each time it is bound, when it is
 * not a b_2.
 */
package m7;

public interface a_2 {
    void a();
}

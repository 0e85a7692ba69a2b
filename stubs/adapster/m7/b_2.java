/*
 * Part of the Adapster stand-in (not served): an item told (a) each time it is bound.
 */
package m7;

public interface b_2 {
    void a();
}

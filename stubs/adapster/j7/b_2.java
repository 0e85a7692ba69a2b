/*
 * Part of the Adapster stand-in (not served): an observer of the adapter's items; b = the list was
 * replaced, a = the items changed.
 */
package j7;

public interface b_2 {
    void a();

    void b();
}

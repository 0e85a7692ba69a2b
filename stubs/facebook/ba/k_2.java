package ba;

/**
 * Stand-in for the Facebook SDK's codeless ViewIndexer: c() schedules indexing of the current
 * screen. The stand-in has no indexing backend, so it only counts the requests.
 */
public final class k_2 {
    public int scheduled;

    public void c() {
        scheduled++;
    }
}

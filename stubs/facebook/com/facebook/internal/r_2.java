package com.facebook.internal;

/**
 * Stand-in for a Facebook SDK internal whose static g(r) runs its posted background job on r (the
 * file cache trim). The stand-in keeps no cache files, so the job only counts its runs.
 */
public final class r_2 {
    public int runs;

    public static void g(r_2 r) {
        r.runs++;
    }
}

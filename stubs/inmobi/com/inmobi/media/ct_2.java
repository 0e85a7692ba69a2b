package com.inmobi.media;

/**
 * Stand-in for an InMobi SDK internal unit of work; a(work) marks it finished. The stand-in SDK
 * serves no ads, so no work of its own is ever pending.
 */
public class ct_2 {
    public boolean finished;

    public static void a(ct_2 work) {
        work.finished = true;
    }
}

package com.inmobi.media;

/**
 * Stand-in for an InMobi SDK internal callback: finish() is called when its work is done.
 */
public interface x_2 {
    void finish();
}

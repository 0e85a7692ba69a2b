package com.facebook.ads;

/**
 * Stand-in for the Meta Audience Network SDK Ad.
 */
public interface Ad {
    String getPlacementId();

    void destroy();
}

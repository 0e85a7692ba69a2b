package fragments;

/**
 * Stand-in for an unidentified library fragment class whose flag F a posted task sets once its
 * deferred step may run.
 */
public class DeferredFragment {
    public boolean F;
}

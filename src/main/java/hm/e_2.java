package hm;

/**
 * The other owner of DeferredTask's merged lambda (any kind but 0): h posts back the owner's pending
 * step. Nothing in the app creates a DeferredTask of that kind.
 */
public abstract class e_2 {
    public abstract void run();

    public static void h(e_2 owner) {
        owner.run();
    }
}

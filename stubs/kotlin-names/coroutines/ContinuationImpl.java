// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under another name: the same as rp.i_2.
package coroutines;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends rp.i_2 {
    public ContinuationImpl(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under another name: the same as rp.i_2.
package rp;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends i_2 {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

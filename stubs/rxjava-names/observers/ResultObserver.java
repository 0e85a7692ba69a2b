// Stands in for RxJava 2's io.reactivex.internal.observers.LambdaObserver under another R8 name (see wo.b_2):
// the onNext and onError callbacks the code passes.
package observers;

import io.reactivex.functions.Consumer;

public final class ResultObserver<T> extends wo.b_2<T> {
    public ResultObserver(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        super(onNext, onError);
    }
}

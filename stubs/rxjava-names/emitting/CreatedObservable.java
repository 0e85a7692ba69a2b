// Stands in for RxJava 2's io.reactivex.internal.operators.observable.ObservableCreate under an R8 name: each
// subscriber gets an ObservableCreate emitter, handed to the source as the CreateEmitter type the code casts to.
package emitting;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Subscribes each observer to a real ObservableCreate and hands the source that emitter wrapped in
 * CreateEmitter, whose every method forwards unchanged, so emission, disposal and serialisation
 * follow RxJava's own emitter.
 */
public final class CreatedObservable<T> extends Observable<T> {
    final ObservableOnSubscribe<T> source;

    public CreatedObservable(ObservableOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        new ObservableCreate<T>(emitter -> source.subscribe(new CreateEmitter<>(emitter))).subscribe(observer);
    }

    public static final class CreateEmitter<T> implements ObservableEmitter<T> {
        final ObservableEmitter<T> emitter;

        CreateEmitter(ObservableEmitter<T> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onNext(T value) {
            emitter.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            emitter.onError(error);
        }

        @Override
        public void onComplete() {
            emitter.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            emitter.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            emitter.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return emitter.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return emitter.serialize();
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return emitter.tryOnError(t);
        }
    }
}

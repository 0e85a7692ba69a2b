package rx.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The held reference is the upstream handle. It becomes DISPOSED once a terminal signal arrives or
 * dispose is called.
 */
public final class CallbackObserver<T> extends AtomicReference<Disposable>
        implements Observer<T>, Disposable
{
    private static final long serialVersionUID = -7251123623727029452L;

    public final Action onComplete;
    public final Consumer<? super Throwable> onError;
    public final Consumer<? super T> onNext;
    public final Consumer<? super Disposable> onSubscribe;


    /**
     * Takes no callbacks. All four are fixed defaults from Functions.
     */
    public CallbackObserver() {
        super();
        Consumer<Object> onNext = Functions.emptyConsumer();
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();

        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Marked disposed before the callback, so later onComplete, onError or onNext calls see the disposed state
            // and return.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A failing onComplete is reported through RxJavaPlugins.onError, not thrown to the caller.
                RxJavaPlugins.onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Both the original error and the callback's failure are reported together.
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            // Errors arriving after termination still go to RxJavaPlugins.onError rather than vanishing.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable s) {
        // onSubscribe runs only when DisposableHelper.setOnce(this, s) returns true.
        if (DisposableHelper.setOnce(this, s)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // On failure the new upstream is disposed and the error goes out through onError.
                s.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}

package rx.observer;

import functional.c_2;

import app.util.g_2;

import java.util.concurrent.atomic.AtomicReference;

import yn.d_2;

/**
 * The held reference is the upstream handle. It becomes DISPOSED once a terminal signal arrives or
 * dispose is called.
 */
public final class CallbackObserver<T> extends AtomicReference<ao.b_2>
        implements d_2<T>, ao.b_2
{
    private static final long serialVersionUID = -7251123623727029452L;

    public final co.a_2 onComplete;
    public final c_2<? super Throwable> onError;
    public final c_2<? super T> onNext;
    public final c_2<? super ao.b_2> onSubscribe;


    /**
     * Takes no callbacks. All four are fixed defaults from g6 and eo.
     */
    public CallbackObserver() {
        super();
        g6.b_2 onNext = g6.b_2.b;
        g6.a_2 onError = g6.a_2.b;
        eo.a_2.a_3 onComplete = eo.a_2.c;
        eo.a_2.b_2 onSubscribe = eo.a_2.d;

        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void a() {
        if (!isDisposed()) {
            // Marked disposed before the callback, so later a, b or c calls see the disposed state
            // and return.
            lazySet(do_.b_2.DISPOSED);
            try {
                onComplete.run();
            } catch (Throwable ex) {
                g_2.k(ex);
                // A failing onComplete is reported through oo.a_2.b, not thrown to the caller.
                oo.a_2.b(ex);
            }
        }
    }

    @Override
    public void b(Throwable e) {
        if (!isDisposed()) {
            lazySet(do_.b_2.DISPOSED);
            try {
                onError.a(e);
            } catch (Throwable ex) {
                g_2.k(ex);
                // Both the original error and the callback's failure are reported together.
                oo.a_2.b(new bo.a_2(e, ex));
            }
        } else {
            // Errors arriving after termination still go to oo.a_2.b rather than vanishing.
            oo.a_2.b(e);
        }
    }

    @Override
    public void c(T value) {
        if (!isDisposed()) {
            try {
                onNext.a(value);
            } catch (Throwable ex) {
                g_2.k(ex);
                get().dispose();
                b(ex);
            }
        }
    }

    @Override
    public void d(ao.b_2 s) {
        // onSubscribe runs only when do_.b_2.e(this, s) returns true.
        if (do_.b_2.e(this, s)) {
            try {
                onSubscribe.a(this);
            } catch (Throwable ex) {
                g_2.k(ex);
                // On failure the new upstream is disposed and the error goes out through b.
                s.dispose();
                b(ex);
            }
        }
    }

    @Override
    public void dispose() {
        do_.b_2.a(this);
    }

    public boolean isDisposed() {
        return get() == do_.b_2.DISPOSED;
    }
}

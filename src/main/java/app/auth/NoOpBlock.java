package app.auth;

import core.Unit;

import functions.Callback;

import internal.Lambda;

/**
 * Shared callback that does nothing and returns Unit.INSTANCE.
 */
public final class NoOpBlock extends Lambda implements Callback {

    public static final NoOpBlock INSTANCE = new NoOpBlock();

    public NoOpBlock() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}

package app.util.pool;

/**
 * State of a pooled object, which FactoryPools marks as released or in use.
 */
public abstract class PoolState {

    public static final class DefaultPoolState extends PoolState {
        public volatile boolean released;
    }
}

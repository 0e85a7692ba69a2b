/*
 * Wraps a size-limited synchronized pool so that acquire falls back to a Factory when the pool is
 * empty. For Poolable objects, the pool state is marked released when returned and cleared when
 * taken out. A Resetter runs on each object before it goes back to the pool, and create always
 * supplies the resetter that does nothing.
 */
package app.util.pool;

import android.util.Log;

import androidx.core.util.Pools;
import androidx.core.util.Pools.Pool;

public final class FactoryPools {
    /**
     * One stateless instance serves every element type through the unchecked cast in create.
     */
    public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
        @Override
        public final void reset(Object obj) {
        }
    };

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        PoolState getPoolState();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        // size is the most idle objects kept; SynchronizedPool rejects a size of zero or less and
        // allows acquire and release from several threads.
        Pool<T> pool = new Pools.SynchronizedPool<>(size);
        Resetter<T> resetter = (Resetter<T>) (Resetter<?>) noOpResetter;
        return new FactoryPool<>(pool, factory, resetter);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public FactoryPool(Pool<T> wrapped, Factory<T> factory, Resetter<T> resetter) {
            this.pool = wrapped;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            T instance = this.pool.acquire();
            if (instance == null) {
                instance = this.factory.create();
                // Level 2 is Log.VERBOSE, so the object's class is logged only when verbose
                // logging is enabled for this tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder builder = android.support.v4.media.b_2.a("Created new ");
                    builder.append(instance.getClass());
                    Log.v("FactoryPools", builder.toString());
                }
            }
            // The cast requires the pool state to be a DefaultPoolState, or a ClassCastException
            // is thrown.
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).released = false;
            }
            return instance;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((PoolState.DefaultPoolState) ((Poolable) instance).getPoolState()).released = true;
            }
            // The reset runs before the pool decides whether to keep the object, so it happens
            // even when the pool is full.
            this.resetter.reset(instance);
            // This returns false when the pool is already full, and the object is then dropped.
            // Releasing an object that is already in the pool throws IllegalStateException.
            return this.pool.release(instance);
        }
    }
}

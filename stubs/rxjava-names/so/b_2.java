// Stands in for RxJava 2's io.reactivex.functions.Consumer under its R8 name: a(t) is accept(t).
package so;

import io.reactivex.functions.Consumer;

public interface b_2<T> extends Consumer<T> {
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}

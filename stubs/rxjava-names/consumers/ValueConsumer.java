// Stands in for RxJava 2's io.reactivex.functions.Consumer under an R8 name: implementers write accept(t).
package consumers;

import io.reactivex.functions.Consumer;

public interface ValueConsumer<T> extends Consumer<T> {
}

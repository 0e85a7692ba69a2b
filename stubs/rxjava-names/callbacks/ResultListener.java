// Stands in for RxJava 2's io.reactivex.functions.Consumer under another R8 name (see so.b_2): a(t) is accept(t).
package callbacks;

public interface ResultListener<T> extends so.b_2<T> {
}

// Stands in for androidx.lifecycle.MutableLiveData under its R8 name, with the R8 member names the code calls.
package androidx.lifecycle;

public class s<T> extends MutableLiveData<T> {
    public s(T value) {
        super(value);
    }

    public s() {
        super();
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final void k(T value) {
        postValue(value);
    }
}

// Stands in for androidx.lifecycle.ViewModelProvider under its R8 name: a(cls) is get(cls).
package androidx.lifecycle;

public class i0_2 extends ViewModelProvider {
    public i0_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public final <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }
}

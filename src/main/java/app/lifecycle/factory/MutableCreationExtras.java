package app.lifecycle.factory;

import androidx.lifecycle.viewmodel.CreationExtras;

import intrinsics.Intrinsics;

/**
 * Both constructors copy their starting entries from another CreationExtras. The no-argument form
 * starts from CreationExtras.Empty.
 */
public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        super();
        CreationExtras initialExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.j(initialExtras, "initialExtras");
        a.putAll(initialExtras.a);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.j(initialExtras, "initialExtras");
        a.putAll(initialExtras.a);
    }

}

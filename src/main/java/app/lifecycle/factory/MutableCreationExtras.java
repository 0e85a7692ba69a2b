/*
 * CreationExtras whose entries are copied in at construction, from CreationExtras.Empty or from a
 * given instance, and then read back by key.
 */
package app.lifecycle.factory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        super();
        CreationExtras initialExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // putAll copies the entries once, so keys added to the source afterwards do not appear
        // here, while the values themselves are shared.
        getMap$lifecycle_viewmodel_release().putAll(initialExtras.getMap$lifecycle_viewmodel_release());
    }

    @Override
    public final <T> T get(Key<T> key) {
        // Returns null for an absent key; the cast is unchecked, so a value of the wrong type
        // fails only where the caller uses it.
        return (T) getMap$lifecycle_viewmodel_release().get(key);
    }
}

/*
 * Zero-argument function run once by projectBoxLazy in BoxStores. It fetches the Project box from
 * the shared store, opening the store first if needed.
 */
package app.storage;

import com.lorsavo.pictool.model.Project;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProjectBoxSupplier extends Lambda implements Function0 {
    public static final ProjectBoxSupplier INSTANCE = new ProjectBoxSupplier();

    public ProjectBoxSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BoxStores.INSTANCE.getStore().boxFor(Project.class);
    }
}

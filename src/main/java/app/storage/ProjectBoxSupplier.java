package app.storage;

import com.lorsavo.pictool.model.Project;

import xp.Function0;

import yp.Lambda;

public final class ProjectBoxSupplier extends Lambda implements Function0 {
    public static final ProjectBoxSupplier INSTANCE = new ProjectBoxSupplier();

    public ProjectBoxSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Goes through BoxStores.getStore, so the store supplier runs before this box is built.
        return BoxStores.INSTANCE.getStore().b(Project.class);
    }
}

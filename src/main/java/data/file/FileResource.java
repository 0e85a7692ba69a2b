/*
 * Glide resource that holds a non-null File and hands it back unchanged; recycle does nothing and
 * the size is fixed at 1.
 */
package data.file;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * File Resource Wrapper
 */
public final class FileResource implements Resource {

    public final Object file; // File

    public FileResource(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        // Reports the runtime class of the held file.
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }
}

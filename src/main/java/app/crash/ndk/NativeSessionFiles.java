/*
 * Groups the six files of one native crash session. A mutable Builder is filled field by field,
 * and its values are then copied into this holder's final fields. Builder fields left unset stay
 * null, so any File here may be null.
 */
package app.crash.ndk;

import java.io.File;

/** Holds references to the files reserved for storing native crash data. */
public final class NativeSessionFiles {
    public final File metadataFile;
    public final File sessionFile;
    public final File appFile;
    public final File deviceFile;
    public final File osFile;
    public final File binaryImagesFile;

    /**
     * Copies the builder's references at construction, so later changes to the builder do not
     * reach this instance.
     */
    public NativeSessionFiles(Builder builder) {
        this.metadataFile = builder.metadataFile;
        this.binaryImagesFile = builder.binaryImagesFile;
        this.sessionFile = builder.sessionFile;
        this.appFile = builder.appFile;
        this.deviceFile = builder.deviceFile;
        this.osFile = builder.osFile;
    }

    /** Builds an instance of {@link NativeSessionFiles}. */
    public static final class Builder {
        public File metadataFile;
        public File sessionFile;
        public File appFile;
        public File deviceFile;
        public File osFile;
        public File binaryImagesFile;

    }
}

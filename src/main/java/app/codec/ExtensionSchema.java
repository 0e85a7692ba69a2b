/*
 * Declares, with no state and no code of its own, the operations a subclass must supply to size,
 * parse, find, clear and write extension entries of a message.
 */
package app.codec;

import java.io.IOException;
import java.util.Map;

import app.codec.e0_2;
import app.codec.h1_2;
import app.codec.u2;
import app.codec.y_2;
import app.codec.z1_2;

public abstract class ExtensionSchema<T extends e0_2.c_2<T>> {
    public abstract int computeEntrySize(Map.Entry<?, ?> entry);

    public abstract Object parseExtension(y_2 registry, h1_2 message, int number);

    public abstract e0_2<T> findExtension(Object obj);

    public abstract e0_2<T> findMutableExtension(Object obj);

    public abstract boolean hasExtension(h1_2 message);

    public abstract void clearExtension(Object obj);

    public abstract Object getBuilder(Object extensionObject) throws IOException;

    /**
     * This method, getBuilder, writeExtensions and writeEntry are declared to throw IOException;
     * the other operations declare no checked exceptions.
     */
    public abstract void serializeExtension(z1_2 reader, Object builderObject, y_2 registry, e0_2<T> extension) throws IOException;

    public abstract void writeExtensions(Object writer) throws IOException;

    public abstract void writeEntry(u2 writer, Map.Entry<?, ?> entry) throws IOException;
}

/*
 * Sets out what a schema does to messages passed as plain Object: creating, sizing, parsing from a
 * byte range, freezing, checking initialization, merging, comparing and writing them.
 */
package app.config;

import java.io.IOException;

public interface MessageSchema<T> {
    Object newInstance();

    int getSerializedSize(Object message);

    int getSerializedSizeWithTag(Object message);

    void mergeFrom(Object message, byte[] data, int pos, int len, ReadRegistry registry) throws IOException;

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    void mergeMessages(Object message, Object message2);

    boolean equalMessages(Object message, Object message2);

    void writeTo(Object message, WriteSink writer) throws IOException;
}

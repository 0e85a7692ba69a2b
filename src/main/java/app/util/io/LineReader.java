package app.util.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * 读取行
 *
 */
public final class LineReader implements Closeable {
    /**
     * The stream is also the lock for readLine and close, so callers sharing one reader are
     * serialized.
     */
    public final InputStream in;

    public final Charset charset;

    /**
     * 缓冲区
     */
    public byte[] buffer;

    /**
     * Bytes from pos up to end are unread. pos >= end means the buffer is empty. end = -1 marks a
     * line still being gathered.
     */
    public int pos;

    /**
     * 长度
     */
    public int end;

    public LineReader(InputStream in, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        }
        // Only Charsets.DEFAULT is accepted. Any other charset is rejected here, before any
        // reading.
        if (!charset.equals(Charsets.DEFAULT)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }
        this.in = in;
        this.charset = charset;
        // Lines that do not fit in these 8192 bytes take the slow path.
        this.buffer = new byte[8192];
    }

    /**
     * Reads the next line. A line is terminated by a {@code '\n'} character, optionally preceded by
     * a {@code '\r'} character. Neither terminator is included in the returned string.
     *
     * @return the next line of text from this reader
     * @throws EOFException    if end of file is encountered before newline is found.
     * @throws IOException     if the reader is closed or an I/O error occurs when fetching from the
     *                         underlying {@code InputStream}.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            // A null buffer means close() has run.
            if (buffer == null) {
                throw new IOException("LineReader is closed");
            }
            // Fast path: look for first terminator in preread portion of buffer.
            if (pos >= end) {
                fill();
            }
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    // A '\r' is dropped only when it sits right before '\n' in this buffer. For
                    // example, "ab\r\n" with pos 0 and i 3 gives length 3-1-0 = 2, so "ab".
                    String res = new String(buffer, pos, ((i != pos) && (buffer[i - 1] == '\r')) ? i - 1 - pos : i - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Slow path: accumulate bytes across buffer refills until a terminator is found.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (end - pos) + /* expected line length */ 80) {
                @Override public String toString() {
                    int length = count;
                    // Drops the '\r' of a CRLF pair that was split across two refills.
                    if (length > 0 && buf[length - 1] == '\r') --length;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };
            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fill() throws EOFException or IOException.
                end = -1;
                // If this throws, the partial line in out is lost. The next call sees pos >= end
                // and refills.
                fill();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
                        if (i != pos) out.write(buffer, pos, i - pos);
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * 填充缓冲区
     *
     * @throws IOException
     */
    public void fill() throws IOException {
        // Overwrites the buffer from index 0, so any unread bytes must already be copied out. A
        // final line with no '\n' is never returned: EOF is thrown instead.
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) throw new EOFException();
        pos = 0;
        end = result;
    }

    @Override
    public void close() throws IOException {
        synchronized (in) {
            // A second close does nothing.
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }
}

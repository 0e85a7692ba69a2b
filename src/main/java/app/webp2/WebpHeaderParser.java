/*
 * Classifies a WebP header into an int type code from the first bytes of an image, without
 * decoding the image. parseType walks the RIFF tag, the WEBP tag and the chunk tag through a
 * HeaderReader. Three readers let that same walk run over a byte array, a ByteBuffer or an
 * InputStream. isAnimated accepts only code 6, which comes from the VP8X branch.
 */
package app.webp2;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class WebpHeaderParser {

    /**
     * Source-neutral byte access for parseType. readByte returns -1 at the end of the data, and
     * skipBytes skips up to four bytes and returns how many it skipped.
     */
    public interface HeaderReader {

        int readUnsignedShort() throws IOException;

        int readByte() throws IOException;

        long skipBytes() throws IOException;
    }

    public static int parseType(HeaderReader reader) throws IOException {
        // Two unsigned shorts make one big-endian int, with the first in the high 16 bits: shorts
        // 0x0001 and 0x0002 give 0x00010002 (65538).
        int riffHeader = reader.readUnsignedShort() << 16 & -65536 | reader.readUnsignedShort() & 65535;
        // "RIFF"
        if (riffHeader != 1380533830) {
            // Code 7 is returned for any unrecognized tag, and getType also returns it for null
            // input.
            return 7;
        } else {
            // Skips the four bytes between the RIFF tag and the WEBP tag.
            reader.skipBytes();
            int formHeader = reader.readUnsignedShort() << 16 & -65536 | reader.readUnsignedShort() & 65535;
            // "WEBP"
            if (formHeader != 1464156752) {
                return 7;
            } else {
                int headerType = reader.readUnsignedShort() << 16 & -65536 | reader.readUnsignedShort() & 65535;
                // "VP8 ", "VP8L" and "VP8X" chunks
                if (headerType == 1448097824) {
                    return 1;
                } else if (headerType == 1448097868) {
                    // For VP8L, the fifth byte after the tag decides the result: bit value 8 set
                    // gives 3, and clear gives 2.
                    reader.skipBytes();
                    int flags = reader.readByte();
                    int maskedFlags = flags & 8;
                    return (maskedFlags != 0) ? 3 : 2;
                } else if (headerType == 1448097880) {
                    reader.skipBytes();
                    int readByte = reader.readByte();
                    // Bit value 2 is tested before bit value 16, so a flags byte of 18 has both
                    // bits set and still gives 6.
                    if ((readByte & 2) != 0) {
                        return 6;
                    } else {
                        return (readByte & 16) != 0 ? 5 : 4;
                    }
                } else {
                    return 7;
                }
            }
        }
    }

    public static int getType(InputStream inputStream, ArrayPool byteArrayPool) throws IOException {
        if (inputStream == null) {
            return 7;
        }
        InputStream markableStream = inputStream;
        if (!inputStream.markSupported()) {
            markableStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // The read limit 21 covers the longest walk through parseType: 4 + 4 skipped + 4 + 4 + 4
        // skipped + 1 bytes. reset in the finally block rewinds the stream even when parsing
        // throws.
        markableStream.mark(21);
        try {
            return parseType(new StreamReader(markableStream));
        } finally {
            markableStream.reset();
        }
    }

    public static int getType(ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return 7;
        }
        // Parsing moves the buffer's own position past the bytes read and leaves it there.
        // ByteBufferReader also sets the buffer's byte order to big-endian.
        return parseType(new ByteBufferReader(byteBuffer));
    }

    public static boolean isAnimated(int type) {
        return type == 6;
    }

    /**
     * Reads from startOffset up to startOffset + endOffset, so endOffset acts as a length: start
     * 10 and end 20 allow offsets 10 to 29.
     */
    public static final class ByteArrayReader implements HeaderReader {
        public final byte[] bytes;
        public final int startOffset;
        public final int endOffset;
        public int currentOffset;

        public ByteArrayReader(byte[] bytes, int startOffset, int endOffset) {
            this.bytes = bytes;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.currentOffset = startOffset;
        }

        @Override
        public int readByte() throws IOException {
            if (this.currentOffset >= this.startOffset + this.endOffset) {
                return -1;
            } else {
                byte[] source = this.bytes;
                int offset = this.currentOffset;
                this.currentOffset = offset + 1;
                // Java sign-extends the byte, so values 0x80 to 0xFF come back negative.
                // readUnsignedShort masks each half and parseType tests only low bits, so both
                // still get the right bits.
                return source[offset];
            }
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return readByte() << 8 & '\uff00' | readByte() & 255;
        }

        @Override
        public long skipBytes() throws IOException {
            // Skips at most four bytes and never past the end: with 3 bytes left, it skips 3 and
            // returns 3.
            int min = (int) Math.min((this.startOffset + this.endOffset) - this.currentOffset, 4L);
            this.currentOffset += min;
            return (long) min;
        }
    }

    public static final class ByteBufferReader implements HeaderReader {
        public final ByteBuffer buffer;

        public ByteBufferReader(ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readByte() throws IOException {
            if (this.buffer.remaining() < 1) {
                return -1;
            } else {
                return this.buffer.get();
            }
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return readByte() << 8 & '\uff00' | readByte() & 255;
        }

        @Override
        public long skipBytes() throws IOException {
            int min = (int) Math.min(this.buffer.remaining(), 4L);
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(byteBuffer.position() + min);
            return (long) min;
        }
    }

    public static final class StreamReader implements HeaderReader {
        public final InputStream stream;

        public StreamReader(InputStream stream) {
            this.stream = stream;
        }

        @Override
        public int readByte() throws IOException {
            return this.stream.read();
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return this.stream.read() << 8 & '\uff00' | this.stream.read() & 255;
        }

        @Override
        public long skipBytes() throws IOException {
            long n = 4L;
            long remaining = 4L;
            // InputStream.skip may skip fewer bytes than asked, or none, so this loops. When skip
            // passes no bytes, one read tells end of stream (stop) from a stall (count that byte).
            // The result is the number of bytes actually passed, from 0 to 4.
            while (remaining > 0) {
                long skip = this.stream.skip(remaining);
                if (skip <= 0) {
                    if (this.stream.read() == -1) {
                        break;
                    }
                    skip = 1L;
                }
                remaining -= skip;
            }
            return n - remaining;
        }
    }
}

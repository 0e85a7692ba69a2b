package app.util.io;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {
    /**
     * The only charset LineReader reads: every byte below 0x80 is one character, so '\n' and '\r'
     * are found byte by byte.
     */
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}

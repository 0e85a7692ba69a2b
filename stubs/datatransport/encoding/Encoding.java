/*
 * Stand-in for Firebase datatransport's Encoding (telemetry, not served here): the name of a
 * payload encoding such as "proto".
 */
package encoding;

public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }
}

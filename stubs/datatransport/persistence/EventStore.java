/*
 * Stand-in for Firebase datatransport's SQLiteEventStore (telemetry, not served here): Query is its
 * function type, ENCODING its protobuf encoding, withCursor runs a function over a cursor and
 * closes it.
 */
package persistence;

import android.database.Cursor;

import encoding.Encoding;

public final class EventStore {
    public static final Encoding ENCODING = Encoding.of("proto");

    public interface Query<T, U> {
        U apply(T t);
    }

    public static <T> T withCursor(Cursor cursor, Query<Cursor, T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}

/*
 * Converts note fields to and from column values: UUIDs to strings, and Dates to epoch-millisecond
 * Longs and back. Each method turns null into null.
 */
package app.notes.repository.dao;

import java.util.Date;
import java.util.UUID;

public final class NoteConverters {
    public final String uuidToString(UUID uuid) {
        String uuidString = uuid == null ? null : uuid.toString();
        return uuidString;
    }

    public final Long dateToTimestamp(Date date) {
        Long time = date == null ? null : date.getTime();
        return time;
    }

    public final Date timestampToDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp.longValue());
    }
}

/*
 * Implements NoteDao against a Room database. Each write fills a prepared statement with a Note's
 * six columns and runs it inside a transaction, so a failed write is rolled back. Reads return
 * LiveData built by the database's InvalidationTracker, which reruns a fixed query whenever the
 * note table changes. On the way in, the converters field turns UUIDs into strings and Dates into
 * millisecond Longs; on the way out it turns Longs back into Dates, and ids are parsed with
 * UUID.fromString. The column order in each bind method must match the column list in its SQL
 * string.
 */
package app.notes.repository.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.note.model.Note;
import b.p.e_2;
import b.p.f;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class NoteDaoImpl implements NoteDao {
    // Database used for every statement, transaction and LiveData in this class.
    public final RoomDatabase database;
    // Holds the insert SQL and the binding of a Note into it; both come from the anonymous
    // subclass built in the constructor.
    public final f<Note> insertionAdapter;
    // Plays the same role as insertionAdapter for the UPDATE statement, which takes one extra
    // parameter for its WHERE clause.
    public final e_2<Note> updateAdapter;
    // Initialised with the field, so it exists before the constructor body builds the adapters
    // that call it.
    public final NoteConverters converters = new NoteConverters();

    // Both adapters are built once here and kept for the life of the DAO. Each one only supplies
    // SQL and binds values; insert and update run the statements.
    public NoteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new f<Note>(database) {
            @Override
            public String c() {
                // OR ABORT means a constraint failure aborts this statement and makes
                // executeInsert throw, instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `Note` (`id`,`category`,`title`,`dateCreated`,`lastModified`,`body`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void e(SupportSQLiteStatement statement, Note note) {
                // Parameters are 1-based and follow the column list above: id is 1, category 2,
                // title 3, dateCreated 4, lastModified 5 and body 6.
                Note note_1 = note;
                // Each nullable field has its own null branch at the same position. Non-null text
                // goes through bindString and non-null dates through bindLong.
                String noteIdString = NoteDaoImpl.this.converters.uuidToString(note_1.noteId);
                if (noteIdString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, noteIdString);
                }
                String categoryString = note_1.category;
                if (categoryString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, categoryString);
                }
                String titleString = note_1.title;
                if (titleString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, titleString);
                }
                // Dates are bound as epoch milliseconds; for example, a Date whose getTime() is
                // 1000 is bound as the integer 1000.
                Long l_1 = NoteDaoImpl.this.converters.dateToTimestamp(note_1.dateCreated);
                if (l_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, l_1.longValue());
                }
                Long l_2 = NoteDaoImpl.this.converters.dateToTimestamp(note_1.lastModified);
                if (l_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l_2.longValue());
                }
                String bodyString = note_1.body;
                if (bodyString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, bodyString);
                }
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new e_2<Note>(database) {
            @Override
            public String c() {
                // The id column is both set and matched. The seven parameters are the six columns
                // followed by the id in WHERE. A Note whose id matches no row updates nothing and
                // raises no error.
                return "UPDATE OR ABORT `Note` SET `id` = ?,`category` = ?,`title` = ?,`dateCreated` = ?,`lastModified` = ?,`body` = ? WHERE `id` = ?";
            }

            @Override
            public void e(SupportSQLiteStatement statement, Note note) {
                Note note_1 = note;
                // Positions 1 to 6 are bound exactly as in the insert adapter, with NULL for null
                // fields.
                String noteIdString = NoteDaoImpl.this.converters.uuidToString(note_1.noteId);
                if (noteIdString == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, noteIdString);
                }
                String categoryString = note_1.category;
                if (categoryString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, categoryString);
                }
                String titleString = note_1.title;
                if (titleString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, titleString);
                }
                Long l_1 = NoteDaoImpl.this.converters.dateToTimestamp(note_1.dateCreated);
                if (l_1 == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, l_1.longValue());
                }
                Long l_2 = NoteDaoImpl.this.converters.dateToTimestamp(note_1.lastModified);
                if (l_2 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, l_2.longValue());
                }
                String bodyString = note_1.body;
                if (bodyString == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, bodyString);
                }
                // Parameter 7 is the WHERE id. It repeats the Note's own id, so the row is found
                // by the same id it is rewritten with. A null id binds NULL, and id = NULL matches
                // no row.
                String noteIdString_1 = NoteDaoImpl.this.converters.uuidToString(note_1.noteId);
                if (noteIdString_1 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, noteIdString_1);
                }
            }
        };
    }

    @Override
    public void insert(Note note) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            f<Note> insertionAdapter = this.insertionAdapter;
            // The statement comes from the adapter, and the adapter's e method binds the six
            // values into it before it runs.
            SupportSQLiteStatement statement = insertionAdapter.a();
            try {
                insertionAdapter.e(statement, note);
                // A constraint failure throws here. The catch passes the statement to d and then
                // rethrows, so the exception still leaves the method.
                statement.executeInsert();
            } catch (Throwable th) {
                insertionAdapter.d(statement);
                throw th;
            }
            if (statement == insertionAdapter.c) {
                insertionAdapter.a.set(false);
            }
            // Reached only when the write did not throw. endTransaction() in the finally runs either
            // way.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Follows the same transaction pattern as insert. Rows are matched by id, so a Note that is
    // not stored yet changes nothing.
    @Override
    public void update(Note noteToUpdate) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            e_2<Note> updateAdapter = this.updateAdapter;
            SupportSQLiteStatement statement = updateAdapter.a();
            try {
                updateAdapter.e(statement, noteToUpdate);
                // Returns the number of rows changed, which is ignored; zero is not treated as an
                // error.
                statement.executeUpdateDelete();
            } catch (Throwable th) {
                updateAdapter.d(statement);
                throw th;
            }
            if (statement == updateAdapter.c) {
                updateAdapter.a.set(false);
            }
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Deletes every row whose id is in ids, with one statement in one transaction. ids must not be
    // null, since size() is called at once. Duplicate ids and ids with no row do no harm, and a
    // null element binds NULL, which matches nothing.
    @Override
    public void delete(List<UUID> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DELETE FROM note WHERE id IN (");
        // The placeholder count comes from this size, while the binding loop walks the list
        // itself, so the list must not change between the two.
        final int size = ids.size();
        // One placeholder per id
        for (int i = 0; i < size; i++) {
            stringBuilder.append("?");
            // A comma goes after every placeholder but the last. For 3 ids the SQL is DELETE FROM
            // note WHERE id IN (?,?,?), and an empty list leaves IN ().
            if (i < size - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(")");
        // These checks run before the statement is compiled, so a call they reject fails before
        // any SQL reaches the database.
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        // Compiled fresh on each call, because the SQL text depends on how many ids there are.
        SupportSQLiteStatement statement = this.database.getOpenHelper().getWritableDatabase().compileStatement(stringBuilder.toString());
        // SQLite parameters are 1-based. index advances once per id, so each id lands on the
        // placeholder in the same position.
        int index = 1;
        for (UUID id : ids) {
            String idString = this.converters.uuidToString(id);
            if (idString == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, idString);
            }
            ++index;
        }
        // Only the execution sits inside the try. endTransaction() runs in finally even if it throws.
        this.database.beginTransaction();
        try {
            // Returns the number of deleted rows, which is not used.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Returns LiveData for one note. Its value is the Note with that id, or null when no row
    // matches.
    @Override
    public LiveData<Note> getNoteById(UUID id) {
        // The query is acquired and bound once here, and every rerun of the callable below reuses
        // it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM note WHERE id = (?)", 1);
        String idString = this.converters.uuidToString(id);
        if (idString == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, idString);
        }
        // The tracker runs call() when the LiveData is observed and again after the note table
        // changes, so inserts, updates and deletes through this DAO reach observers. false means
        // the query is not wrapped in a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[] {"note"}, false, new Callable<Note>() {
            @Override
            public Note call() {
                Note note = null;
                String bodyString = null;
                // The cursor is closed in finally after every run, whether or not a row was found.
                Cursor cursor = DBUtil.query(NoteDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name, so their order in SELECT * does not matter; a
                    // missing column throws.
                    int idString_index = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int category_index = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int title_index = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int dateCreated_index = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                    int lastModified_index = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int body_index = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    // Only the first row is read. With no row, note stays null and null is
                    // returned.
                    if (cursor.moveToFirst()) {
                        String idString = null;
                        if (!cursor.isNull(idString_index)) {
                            idString = cursor.getString(idString_index);
                        }
                        Objects.requireNonNull(NoteDaoImpl.this.converters);
                        // The id column must hold UUID text; a NULL id or malformed text makes
                        // fromString throw.
                        java.util.UUID uuid = UUID.fromString(idString);
                        String category_text = null;
                        if (!cursor.isNull(category_index)) {
                            category_text = cursor.getString(category_index);
                        }
                        String title_text = null;
                        if (!cursor.isNull(title_index)) {
                            title_text = cursor.getString(title_index);
                        }
                        Long dateCreated = null;
                        if (!cursor.isNull(dateCreated_index)) {
                            dateCreated = Long.valueOf(cursor.getLong(dateCreated_index));
                        }
                        // A NULL timestamp becomes a null Date. Other values are read as
                        // milliseconds, so 1000 gives a Date one second after the epoch.
                        java.util.Date dateCreated_timestamp = NoteDaoImpl.this.converters.timestampToDate(dateCreated);
                        Long lastModified = null;
                        if (!cursor.isNull(lastModified_index)) {
                            lastModified = Long.valueOf(cursor.getLong(lastModified_index));
                        }
                        java.util.Date lastModified_time = NoteDaoImpl.this.converters.timestampToDate(lastModified);
                        if (!cursor.isNull(body_index)) {
                            bodyString = cursor.getString(body_index);
                        }
                        // Constructor order is id, category, title, dateCreated, lastModified,
                        // body.
                        note = new Note(uuid, category_text, title_text, dateCreated_timestamp, lastModified_time, bodyString);
                    }
                    return note;
                } finally {
                    cursor.close();
                }
            }

            // The query is released only when this callable is finalized, because call() may run
            // again for as long as the LiveData lives.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<List<Note>> getAllNotes() {
        // The query has no parameters, so nothing is bound, and this one query object serves every
        // rerun.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM note", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[] {"note"}, false, new Callable<List<Note>>() {
            @Override
            public List<Note> call() {
                Cursor cursor = DBUtil.query(NoteDaoImpl.this.database, query, false, null);
                try {
                    int idString_index = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int category_index = CursorUtil.getColumnIndexOrThrow(cursor, "category");
                    int title_index = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int dateCreated_index = CursorUtil.getColumnIndexOrThrow(cursor, "dateCreated");
                    int lastModified_index = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    int body_index = CursorUtil.getColumnIndexOrThrow(cursor, "body");
                    // The list is presized to the row count. An empty table yields an empty list,
                    // never null.
                    ArrayList my_note_list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so this loop reads every row. No
                    // ORDER BY is given, so rows arrive in whatever order SQLite returns.
                    while (cursor.moveToNext()) {
                        String idString = null;
                        if (!cursor.isNull(idString_index)) {
                            idString = cursor.getString(idString_index);
                        }
                        Objects.requireNonNull(NoteDaoImpl.this.converters);
                        // The same id rule applies as in getNoteById: one NULL or malformed id
                        // makes the whole read throw.
                        java.util.UUID uuid = UUID.fromString(idString);
                        String category_text = null;
                        if (!cursor.isNull(category_index)) {
                            category_text = cursor.getString(category_index);
                        }
                        String title_text = null;
                        if (!cursor.isNull(title_index)) {
                            title_text = cursor.getString(title_index);
                        }
                        Long dateCreated = null;
                        if (!cursor.isNull(dateCreated_index)) {
                            dateCreated = Long.valueOf(cursor.getLong(dateCreated_index));
                        }
                        java.util.Date dateCreated_time = NoteDaoImpl.this.converters.timestampToDate(dateCreated);
                        Long lastModified = null;
                        if (!cursor.isNull(lastModified_index)) {
                            lastModified = Long.valueOf(cursor.getLong(lastModified_index));
                        }
                        java.util.Date lastModified_time = NoteDaoImpl.this.converters.timestampToDate(lastModified);
                        String body_text = null;
                        if (!cursor.isNull(body_index)) {
                            body_text = cursor.getString(body_index);
                        }
                        Note note = new Note(uuid, category_text, title_text, dateCreated_time, lastModified_time, body_text);
                        my_note_list.add(note);
                    }
                    List notes = my_note_list;
                    return notes;
                } finally {
                    cursor.close();
                }
            }

            // Releases the query once this callable is finalized, as in getNoteById.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}

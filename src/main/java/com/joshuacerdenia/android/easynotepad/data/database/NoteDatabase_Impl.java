/*
 * Supplies Room with what the abstract NoteDatabase leaves open. An open helper creates the Note
 * table on first open and checks it against the expected columns on later opens. An invalidation
 * tracker watches Note so that LiveData queries refresh, clearAllTables empties the table, and
 * noteDao() builds one NoteDaoImpl lazily. The open callbacks also pass control on to any
 * callbacks registered on the builder.
 */
package com.joshuacerdenia.android.easynotepad.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notes.repository.dao.NoteDao;
import app.notes.repository.dao.NoteDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Written in the form of Room's generated code: creates the Note table and gives the one NoteDaoImpl.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NoteDatabase_Impl extends NoteDatabase {
    // volatile, so the unlocked check in noteDao() sees a fully built DAO that another thread
    // published.
    private volatile NoteDao _noteDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1. The first hash passed after the delegate is the same string that
        // createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the only NOT NULL column and the primary key, so a second row with a
                // stored id breaks the constraint. Dates are kept as INTEGER.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` TEXT NOT NULL, `category` TEXT, `title` TEXT, `dateCreated` INTEGER, `lastModified` INTEGER, `body` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row in room_master_table however often this
                // runs.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5d1f0c6e9a8b4e2f7c3a1b0d9e8f7a6c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only Note is dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `Note`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds callbacks added to the builder. NoteApplication adds none, so
                // with its builder the loop does nothing.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored first, then the tracker is set up on it, and only
                // then do the registered callbacks run.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected Note columns. The fourth argument is the column's position in the
                // primary key: 1 for id and 0 for the rest. Only id is not null.
                final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<>(6);
                _columnsNote.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("dateCreated", new TableInfo.Column("dateCreated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsNote.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoNote = new TableInfo("Note", _columnsNote, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingNote = TableInfo.read(_db, "Note");
                // Compares the expected table with what TableInfo.read finds on disk. Any
                // difference returns an invalid result whose message lists both, and the open then
                // fails.
                if (!_infoNote.equals(_existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "Note(Note).\n"
                            + " Expected:\n" + _infoNote + "\n"
                            + " Found:\n" + _existingNote);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5d1f0c6e9a8b4e2f7c3a1b0d9e8f7a6c", "a6c7f8e9d0b1a3c7f2e4b8a9e6c0f1d5");
        // The file name comes from the builder's configuration.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views; only Note is tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "Note");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The delete runs in a transaction, and endTransaction sits in finally so the
            // transaction closes even if the delete throws.
            _db.execSQL("DELETE FROM `Note`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint runs. VACUUM runs only when no
            // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public NoteDao noteDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
        // inside the lock stops two threads from each building one.
        if (_noteDao != null) {
            return _noteDao;
        }
        synchronized (this) {
            if (_noteDao == null) {
                _noteDao = new NoteDaoImpl(this);
            }
            return _noteDao;
        }
    }
}

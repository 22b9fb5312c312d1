/*
 * The Room database type; the rest of the app reaches the Note queries only through noteDao().
 */
package com.joshuacerdenia.android.easynotepad.data.database;

import androidx.room.RoomDatabase;

import app.notes.repository.dao.NoteDao;

/**
 * The notes database: one table, Note. Room builds it as NoteDatabase_Impl.
 */
public abstract class NoteDatabase extends RoomDatabase {
    public abstract NoteDao noteDao();
}

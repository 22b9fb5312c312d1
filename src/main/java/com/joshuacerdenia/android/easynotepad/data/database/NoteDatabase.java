package com.joshuacerdenia.android.easynotepad.data.database;

import app.notes.repository.dao.NoteDao;

import b.p.k;

/**
 * The notes database: one table, Note. Room builds it as NoteDatabase_Impl.
 */
public abstract class NoteDatabase extends k {
    public abstract NoteDao noteDao();
}

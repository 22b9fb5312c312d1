/*
 * Creates the process-wide NoteRepository in Application.onCreate, which runs before any activity,
 * backed by a Room database named note-database.
 */
package com.joshuacerdenia.android.easynotepad;

import android.app.Application;

import androidx.room.Room;

import app.notes.repository.NoteRepository;

import com.joshuacerdenia.android.easynotepad.data.database.NoteDatabase;

/**
 * Builds the database once per process, before any screen reads NoteRepository.instance.
 */
public final class NoteApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        NoteRepository.instance = new NoteRepository(Room.databaseBuilder(this, NoteDatabase.class, "note-database").build());
    }
}

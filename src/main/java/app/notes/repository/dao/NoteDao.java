/*
 * Note data access: observable queries for all notes or for one by id, plus insert, update and
 * bulk delete by ids.
 */
package app.notes.repository.dao;

import androidx.lifecycle.LiveData;

import app.note.model.Note;

import java.util.List;
import java.util.UUID;

public interface NoteDao {
    LiveData<List<Note>> getAllNotes();

    LiveData<Note> getNoteById(UUID id);

    void insert(Note note);

    void update(Note note);

    void delete(List<UUID> ids);
}

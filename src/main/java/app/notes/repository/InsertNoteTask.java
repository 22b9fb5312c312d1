/*
 * Runnable that, when run, inserts its single Note through the repository's DAO, on whichever
 * thread calls run().
 */
package app.notes.repository;

import app.note.model.Note;

public final class InsertNoteTask implements Runnable {
    public final NoteRepository repository;
    public final Note note;

    @Override
    public final void run() {
        this.repository.dao.insert(this.note);
    }

    public InsertNoteTask(NoteRepository repository, Note note) {
        this.repository = repository;
        this.note = note;
    }
}

/*
 * Runnable that, when run, writes its Note over the stored row with the same id, through the
 * repository's DAO.
 */
package app.notes.repository;

import app.note.model.Note;

public final class UpdateNoteTask implements Runnable {
    public final NoteRepository repository;
    public final Note note;

    @Override
    public final void run() {
        this.repository.dao.update(this.note);
    }

    public UpdateNoteTask(NoteRepository repository, Note note) {
        this.repository = repository;
        this.note = note;
    }
}

/*
 * Holds the note DAO obtained from the given database and a single-thread executor, so any tasks
 * submitted to that executor run one at a time, in submission order.
 */
package app.notes.repository;

import app.notes.repository.dao.NoteDao;
import com.joshuacerdenia.android.easynotepad.data.database.NoteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NoteRepository {
    public static NoteRepository instance;
    public final ExecutorService executor;
    public final NoteDao dao;

    public NoteRepository(NoteDatabase database) {
        this.dao = database.noteDao();
        this.executor = Executors.newSingleThreadExecutor();
    }
}

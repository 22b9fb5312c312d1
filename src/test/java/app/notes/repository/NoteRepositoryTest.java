/*
 * Robolectric tests of the repository's DAO, driven through its executor and LiveData queries.
 * Inserts keep every field, an update reaches an observer of a single note, and deletes touch only
 * the given ids. An insert with a stored id is refused and leaves the first row as it was.
 */
package app.notes.repository;

import android.database.sqlite.SQLiteConstraintException;

import app.Robo;
import app.note.model.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NoteRepositoryTest {
    private final NoteRepository repository = NoteRepository.instance;

    private static Note note(String title) {
        // Fixed dates of 1000 and 2000 ms and a body built from the title give each note distinct
        // fields that are easy to compare.
        return new Note(UUID.randomUUID(), "work", title, new Date(1000L), new Date(2000L), "body of " + title);
    }

    @Test
    public void insertedNotesComeBackWithEveryField() throws Exception {
        Note first = note("first");
        Note second = note("second");
        Robo.insert(first);
        Robo.insert(second);
        AtomicReference<List<Note>> notes = Robo.observe(repository.dao.getAllNotes());
        Robo.waitFor(() -> notes.get() != null && notes.get().size() == 2);
        // Expects both notes back, first before second, with fields equal as Note.equals judges
        // them.
        assertEquals(Arrays.asList(first, second), notes.get());
    }

    @Test
    public void updateChangesWhatGetNoteByIdEmits() throws Exception {
        Note note = note("before");
        Robo.insert(note);
        AtomicReference<Note> emitted = Robo.observe(repository.dao.getNoteById(note.noteId));
        // The first emission is awaited before the update, so the later wait sees a change and not
        // the initial load.
        Robo.waitFor(() -> emitted.get() != null);
        note.title = "after";
        note.body = "";
        repository.executor.submit(new UpdateNoteTask(repository, note)).get();
        Robo.waitFor(() -> "after".equals(emitted.get().title));
        assertEquals(note, emitted.get());
    }

    @Test
    public void deleteRemovesOnlyTheGivenIds() throws Exception {
        Note kept = note("kept");
        Note deleted = note("deleted");
        Robo.insert(kept);
        Robo.insert(deleted);
        // The delete is awaited before observing, so the first emitted list already lacks the
        // deleted note.
        repository.executor.submit(new DeleteNotesTask(repository, Collections.singletonList(deleted.noteId))).get();
        AtomicReference<List<Note>> notes = Robo.observe(repository.dao.getAllNotes());
        Robo.waitFor(() -> notes.get() != null);
        assertEquals(Collections.singletonList(kept), notes.get());
    }

    @Test
    public void insertWithStoredIdFailsAndKeepsTheFirstRow() throws Exception {
        Note first = note("first");
        Robo.insert(first);
        Note sameId = new Note(first.noteId, "other", "other", new Date(), new Date(), "other");
        try {
            // id is the primary key, so the insert task fails, and get() rethrows the constraint
            // error wrapped in ExecutionException.
            Robo.insert(sameId);
            fail("a second insert with the same id was accepted");
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof SQLiteConstraintException);
        }
        AtomicReference<List<Note>> notes = Robo.observe(repository.dao.getAllNotes());
        Robo.waitFor(() -> notes.get() != null);
        // The stored row is still the first note, not the replacement.
        assertEquals(Collections.singletonList(first), notes.get());
    }
}

/*
 * Helpers shared by the Robolectric tests: stepping the main looper until background database
 * results arrive, starting MainActivity with consent already stored, capturing LiveData values,
 * and inserting notes synchronously.
 */
package app;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.common.android.util.Extensions;
import app.note.model.Note;
import app.notes.repository.InsertNoteTask;
import app.notes.repository.NoteRepository;

import com.joshuacerdenia.android.easynotepad.view.MainActivity;

import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: waiting for background work, consent given, notes stored. */
public final class Robo {
    /** Runs the main looper until the condition holds, waiting at most five seconds for the database. */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds of idling plus a 20 ms sleep, about five seconds. Each idle delivers
        // values that Room posted to the main thread. If the condition already holds, only the
        // final idle runs.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Stores acceptance of the current terms, then starts MainActivity. */
    public static MainActivity startWithConsent() {
        // Built but not created, this activity serves only as a Context and as the holder of the
        // key names and currentValue.
        MainActivity unstarted = Robolectric.buildActivity(MainActivity.class).get();
        Extensions.putPreference(unstarted, unstarted.savedValueKey, unstarted.currentValue);
        Extensions.putPreference(unstarted, unstarted.acceptedKey, Boolean.TRUE);
        // A fresh activity starts after both values are written, so its onCreate finds current
        // consent and shows no dialog.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Holds the latest value that the LiveData emitted. */
    public static <T> AtomicReference<T> observe(LiveData<T> liveData) {
        AtomicReference<T> value = new AtomicReference<>();
        // The observer is never removed, and the reference stays null until the first emission.
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T emitted) {
                value.set(emitted);
            }
        });
        return value;
    }

    public static void insert(Note note) throws Exception {
        NoteRepository repository = NoteRepository.instance;
        // Blocks until the insert finishes; a failure inside the task comes back from get() as an
        // ExecutionException.
        repository.executor.submit(new InsertNoteTask(repository, note)).get();
    }
}

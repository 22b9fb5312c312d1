/*
 * Lets the editor load a note by setting its id: switchMap turns each id into the DAO's LiveData
 * for that row.
 */
package app.notes.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.note.model.Note;
import app.notes.repository.NoteRepository;

import java.util.UUID;

/**
 * The editor's note: noteLiveData follows the id set in noteIdLiveData.
 */
public final class NoteViewModel extends ViewModel {
    public final NoteRepository repository = NoteRepository.instance;
    public final MutableLiveData<UUID> noteIdLiveData = new MutableLiveData<>();
    public final LiveData<Note> noteLiveData = Transformations.switchMap(noteIdLiveData, new Function<UUID, LiveData<Note>>() {
        @Override
        public LiveData<Note> apply(UUID noteId) {
            // Each new id drops the previous source and observes the new one; until an id is set,
            // noteLiveData emits nothing.
            return repository.dao.getNoteById(noteId);
        }
    });
}

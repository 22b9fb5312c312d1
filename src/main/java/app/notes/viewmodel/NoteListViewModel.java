/*
 * Holds the list screen's state in a ViewModel, so it outlives a rebuilt fragment view. The note
 * list is a live mapping of every stored note, and the two flags are plain MutableLiveData that
 * the fragment writes.
 */
package app.notes.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.note.model.Note;
import app.note.model.NoteMinimal;
import app.notes.repository.NoteRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * The list screen's state: the stored notes, the manage-mode flag and the selected ids. A new
 * selection is always a new set.
 */
public final class NoteListViewModel extends ViewModel {
    public final NoteRepository repository = NoteRepository.instance;
    /**
     * Runs again whenever the DAO query emits. It copies each Note into a NoteMinimal with id,
     * category, title, body and lastModified; dateCreated is not carried over. An empty table maps
     * to an empty list.
     */
    public final LiveData<List<NoteMinimal>> notes = Transformations.map(repository.dao.getAllNotes(), new Function<List<Note>, List<NoteMinimal>>() {
        @Override
        public List<NoteMinimal> apply(List<Note> list) {
            List<NoteMinimal> notes = new ArrayList<>(list.size());
            for (Note note : list) {
                notes.add(new NoteMinimal(note.noteId, note.category, note.title, note.body, note.lastModified));
            }
            return notes;
        }
    });
    public final MutableLiveData<Boolean> manageMode = new MutableLiveData<>(false);
    /**
     * The start value is an immutable empty set, so code that changes the selection must first
     * copy it into a new set, as NoteListFragment does.
     */
    public final MutableLiveData<Set<UUID>> selectedIds = new MutableLiveData<>(Collections.<UUID>emptySet());
}

package app.ui.notes;

import app.note.model.NoteMinimal;
import app.ui.adapter.NoteAdapter;

import androidx.lifecycle.Observer;

import app.common.android.util.Extensions;

import java.util.List;

/**
 * Toggles between the empty text and the list, and forwards each emitted list to the adapter's
 * differ.
 */
public final class NotesObserver implements Observer {
    public final NoteListFragment fragment;

    @Override
    public final void onChanged(Object o) {

        List<NoteMinimal> list = (List<NoteMinimal>) o;
        // A null list throws NullPointerException here.
        Extensions.setVisible(fragment.binding.emptyText, list.isEmpty());
        Extensions.setVisible(fragment.binding.notesList, !list.isEmpty());
        NoteAdapter noteAdapter = fragment.adapter;
        // hands the new list to the adapter's list differ
        // The same instance is ignored, so changing an emitted list in place does not refresh any
        // rows.
        noteAdapter.submitList(list);
    }

    public NotesObserver(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }
}

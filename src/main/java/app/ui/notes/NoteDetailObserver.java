/*
 * Fills the editor's category, title, body and date fields from each note the fragment observes,
 * ignoring null emissions, and binds the save button to that note.
 */
package app.ui.notes;

import app.note.model.Note;

import androidx.lifecycle.Observer;

import app.common.android.util.Extensions;

import java.util.Objects;

public final class NoteDetailObserver implements Observer {
    public final NoteFragment fragment;

    @Override
    public final void onChanged(Object o) {
        Note note = (Note) o;
        if (note != null) {
            // creates the view model if it does not exist yet
            Objects.requireNonNull(fragment.getViewModel());
            fragment.binding.categoryEdit.setText(Extensions.toEditable(note.category));
            fragment.binding.titleEdit.setText(Extensions.toEditable(note.title));
            fragment.binding.bodyEdit.setText(Extensions.toEditable(note.body));
            fragment.binding.dateTextView.setText(note.lastModified.toString());
            // A new listener replaces the old one on every emission, so saving writes into the
            // most recently shown note object.
            fragment.binding.actionButton.setOnClickListener(new SaveNoteClickListener(note,fragment));
        }
    }

    public NoteDetailObserver(NoteFragment fragment) {
        this.fragment = fragment;
    }
}

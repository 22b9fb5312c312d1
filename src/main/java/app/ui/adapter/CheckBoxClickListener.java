/*
 * Click handler for one list row's checkbox. It reports that row's note id and the box's checked
 * state to the holder's note listener.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.note.model.NoteMinimal;

public final class CheckBoxClickListener implements View.OnClickListener {

    public final NoteAdapter.NoteViewHolder holder;
    public final NoteMinimal note;
    public final CheckBox checkBox;

    public CheckBoxClickListener(NoteAdapter.NoteViewHolder holder, NoteMinimal note, CheckBox checkBox) {
        this.holder = holder;
        this.note = note;
        this.checkBox = checkBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NoteAdapter.NoteViewHolder noteViewHolder = this.holder;
        NoteMinimal noteMinimal = this.note;
        CheckBox checkBox = this.checkBox;
        // A CheckBox toggles itself before its click listener runs, so isChecked() already returns
        // the new state.
        noteViewHolder.listener.onNoteCheckedChange(noteMinimal.noteId, checkBox.isChecked());
    }
}

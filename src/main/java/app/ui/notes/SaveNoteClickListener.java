/*
 * Saves the editor when its confirm button is clicked. It copies the body, title and category text
 * into the note it was built with, queues an update on the repository's executor and then goes
 * back.
 */
package app.ui.notes;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.note.model.Note;
import app.notes.repository.NoteRepository;
import app.notes.repository.UpdateNoteTask;

import androidx.fragment.app.FragmentActivity;

import app.common.android.util.Extensions;

public final class SaveNoteClickListener implements View.OnClickListener {
    @NonNull
    public final Note note;
    public final NoteFragment fragment;

    @Override
    public final void onClick(@NonNull View view) {
        Log.e("sure",note+"|||"+ fragment.binding.bodyEdit.getText()+"||||"+Extensions.toEditable(note.body));
        // These writes change the same Note instance the detail observer received.
        note.body = fragment.binding.bodyEdit.getText().toString();
        note.title = fragment.binding.titleEdit.getText().toString();
        note.category = fragment.binding.categoryEdit.getText().toString();
        NoteRepository repository = fragment.getViewModel().repository;
        repository.executor.execute(new UpdateNoteTask(repository, note));
        FragmentActivity fragmentActivity = fragment.getActivity();
        // Going back happens right after queuing, not after the update completes; with no attached
        // activity there is no navigation.
        if (fragmentActivity != null)
           fragmentActivity.onBackPressed();

    }

    public SaveNoteClickListener(@NonNull Note note, @NonNull NoteFragment fragment) {
        this.note = note;
        this.fragment = fragment;

    }
}

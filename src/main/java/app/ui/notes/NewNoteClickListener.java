/*
 * Creates a blank note with a randomly chosen title and category when the add control is clicked,
 * queues it for insertion on the repository's executor, then tells the host which note was added.
 */
package app.ui.notes;

import android.view.View;

import androidx.annotation.NonNull;

import app.note.model.Note;
import app.notes.repository.InsertNoteTask;
import app.notes.repository.NoteRepository;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NewNoteClickListener implements View.OnClickListener {
    public final NoteListFragment fragment;

    @Override
    public final void onClick(@NonNull View view) {
        NoteListFragment noteListFragment = fragment;
        // the mask 63 leaves every field at its default value
        Note note = new Note(null, null, null, null, null, null, 63);
        // Shuffling a copy and taking its first entry picks one of the five titles with equal
        // chance; the category below is picked the same way.
        List titles = CollectionsKt.listOf(new String[]{"便条", "随手记", "工作备忘录", "备忘录", "无标题"});
        List shuffledTitles = CollectionsKt.toMutableList(titles);
        Collections.shuffle(shuffledTitles);
        note.title = (String) CollectionsKt.first(shuffledTitles);
        List categories = CollectionsKt.listOf(new String[]{"个人", "工作", "生活", "旅游", "未分类"});
        List shuffledCategories = CollectionsKt.toMutableList(categories);
        Collections.shuffle(shuffledCategories);
        note.category = (String) CollectionsKt.first(shuffledCategories);
        NoteRepository repository = noteListFragment.getViewModel().repository;
        repository.executor.execute(new InsertNoteTask(repository, note));
        NoteListFragment.Callbacks callbacks = noteListFragment.callbacks;
        // The host is notified right after the task is handed to the executor; nothing here waits
        // for the insert itself.
        if (callbacks != null)
            callbacks.onNoteAdded(note.noteId, null);
    }

    public NewNoteClickListener(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }
}

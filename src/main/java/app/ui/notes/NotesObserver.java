package app.ui.notes;

import app.note.model.Note;

import b.m.r;
import b.o.b.v;

import common.util.Extensions;

import java.util.Collections;
import java.util.List;

/**
 * Toggles between the empty text and the list, and forwards each emitted list to the adapter's
 * differ.
 */
public final class NotesObserver implements r {
    public final NoteListFragment fragment;

    @Override
    public final void a(Object o) {

        List<Note> list = (List<Note>) o;
        // A null list throws NullPointerException here.
        Extensions.setVisible(fragment.binding.emptyText, list.isEmpty());
        Extensions.setVisible(fragment.binding.notesList, !list.isEmpty());
        v noteAdapter = fragment.adapter;
        // hands the new list to the adapter's list differ
        b.o.b.e_2 differ = noteAdapter.d_4;
        // The counter rises on every emission, even a repeated one. The background diff receives
        // the value current at submit time.
        int generation = ++differ.h;
        List previousList = differ.f;
        // The same instance is ignored, so changing an emitted list in place does not refresh any
        // rows.
        if (list != previousList) {
            List previousReadOnlyList = differ.g;
            // There is nothing to diff the first time, so all rows from 0 to size are inserted at
            // once.
            if (previousList == null) {
                differ.f = list;
                differ.g = Collections.unmodifiableList(list);
                differ.b.c(0, list.size());
                differ.a(previousReadOnlyList, null);
            } else {
                differ.c.a.execute(new b.o.b.d_2(differ, previousList, list, generation, null));
            }
        }
    }

    public NotesObserver(NoteListFragment noteListFragment) {
        this.fragment = noteListFragment;
    }
}

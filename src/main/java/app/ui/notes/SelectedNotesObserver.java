/*
 * Keeps the adapter's selection and the select-all box in step with the observed set of selected
 * note ids.
 */
package app.ui.notes;

import app.ui.adapter.NoteAdapter;

import androidx.lifecycle.Observer;

import java.util.Set;

public final class SelectedNotesObserver implements Observer {
    public final NoteListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        Set ids = (Set) o;
        NoteAdapter noteAdapter = fragment.adapter;
        noteAdapter.selectedIds = ids;
        int count = ids.size();
        // With 3 rows, 0 selected unchecks the box and every row, 2 selected only unchecks the
        // box, and 3 selected checks the box and every row; a size above the row count matches no
        // branch.
        if (count == 0) {
            fragment.binding.selectAllCheckBox.setChecked(false);
            NoteAdapter adapter = fragment.adapter;
            adapter.setAllChecked(false);
        } else if (1 <= count && count < fragment.adapter.getItemCount()) {
            fragment.binding.selectAllCheckBox.setChecked(false);

        } else if (count == fragment.adapter.getItemCount()) {
            fragment.binding.selectAllCheckBox.setChecked(true);

            NoteAdapter adapter2 = fragment.adapter;
            adapter2.setAllChecked(true);
        }
    }

    public SelectedNotesObserver(NoteListFragment fragment) {
        this.fragment = fragment;
    }
}

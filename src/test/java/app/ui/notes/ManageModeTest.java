/*
 * Robolectric tests of the list screen's manage mode. Each test starts with three stored notes and
 * consent already given. It waits until every row is bound, then enters manage mode by
 * long-clicking the first row. The tests drive the row boxes, the select-all box and the toolbar
 * menu, then check both the view and the database.
 */
package app.ui.notes;

import android.view.View;
import android.widget.CheckBox;

import app.Robo;
import app.note.model.Note;
import app.notes.repository.NoteRepository;

import com.joshuacerdenia.android.easynotepad.R;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ManageModeTest {
    private MainActivity activity;
    private NoteListFragment list;

    @Before
    public void startWithThreeNotes() throws Exception {
        // The notes are inserted before the activity starts, so the first list emission already
        // holds all three.
        for (String title : new String[] {"one", "two", "three"}) {
            Robo.insert(new Note(UUID.randomUUID(), "", title, new Date(), new Date(), ""));
        }
        activity = Robo.startWithConsent();
        list = (NoteListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A view holder at position 2 means all three rows are bound.
        Robo.waitFor(() -> list.binding.notesList.findViewHolderForAdapterPosition(2) != null);
        list.binding.notesList.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // A condition that already holds just idles the looper once, which lets the manage-mode
        // observers redraw.
        Robo.waitFor(() -> true);
    }

    /**
     * Works only for bound positions; an unbound position gives a null view holder.
     */
    private CheckBox rowBox(int position) {
        return list.binding.notesList.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.edit_check_box);
    }

    @Test
    public void longClickEntersManageMode() {
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, rowBox(i).getVisibility());
        }
        assertEquals(View.VISIBLE, list.binding.selectAllCheckBox.getVisibility());
        assertEquals(View.GONE, list.binding.addButton.getVisibility());
        // In manage mode the toolbar title is expected to be cleared.
        assertNull(list.binding.toolbar.getTitle());
    }

    @Test
    public void checkingEveryRowChecksSelectAll() {
        rowBox(0).performClick();
        rowBox(1).performClick();
        // With two of the three rows selected, select-all must stay unchecked; checking the third
        // box then checks it.
        Robo.waitFor(() -> list.getViewModel().selectedIds.getValue().size() == 2);
        assertFalse(list.binding.selectAllCheckBox.isChecked());
        rowBox(2).performClick();
        Robo.waitFor(() -> list.binding.selectAllCheckBox.isChecked());
    }

    @Test
    public void deleteRemovesTheSelectedNotes() {
        rowBox(0).performClick();
        rowBox(1).performClick();
        list.binding.toolbar.getMenu().performIdentifierAction(R.id.delete, 0);
        // Rows 0 and 1 are deleted, and the remaining row is expected to be the note titled three,
        // in both the adapter and the database.
        Robo.waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("three", list.adapter.getCurrentList().get(0).title);
        AtomicReference<List<Note>> stored = Robo.observe(NoteRepository.instance.dao.getAllNotes());
        Robo.waitFor(() -> stored.get() != null);
        assertEquals(1, stored.get().size());
        assertEquals("three", stored.get().get(0).title);
        // After the delete, manage mode is off again, so the add button and the app title come
        // back.
        assertEquals(View.VISIBLE, list.binding.addButton.getVisibility());
        assertEquals(activity.getString(R.string.app_name), list.binding.toolbar.getTitle());
    }

    @Test
    public void leavingWithoutDeletingUnchecksEveryBox() {
        list.binding.selectAllCheckBox.performClick();
        Robo.waitFor(() -> list.getViewModel().selectedIds.getValue().size() == 3);
        assertTrue(rowBox(0).isChecked() && rowBox(1).isChecked() && rowBox(2).isChecked());
        // Leaving through the menu clears the selection without deleting: every box unchecks, all
        // three rows stay, and the row boxes hide.
        list.binding.toolbar.getMenu().performIdentifierAction(R.id.leave_manage_mode, 0);
        Robo.waitFor(() -> true);
        assertFalse(rowBox(0).isChecked() || rowBox(1).isChecked() || rowBox(2).isChecked() || list.binding.selectAllCheckBox.isChecked());
        assertEquals(3, list.adapter.getItemCount());
        assertEquals(View.GONE, rowBox(0).getVisibility());
    }
}

/*
 * Switches the note list between browsing and managing mode whenever the observed flag changes.
 * Managing shows the per-row check boxes and the select-all box, hides the add button, blanks the
 * toolbar title and has the fragment adjust the menu. Leaving managing reverses each of these and
 * unchecks every row.
 */
package app.ui.notes;

import android.view.Menu;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import app.ui.adapter.NoteAdapter;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joshuacerdenia.android.easynotepad.R;

import app.common.android.util.Extensions;

import java.util.Iterator;

public final class ManageModeObserver implements Observer {
    public final NoteListFragment fragment;

    @Override
    public final void onChanged(Object o) {
        Boolean isManaging = (Boolean) o;
        boolean intent = isManaging;
        NoteAdapter noteAdapter = fragment.adapter;
        // The flag is stored on the adapter as well as applied to the check boxes it already
        // holds.
        noteAdapter.editMode = intent;
        Iterator<CheckBox> iterator = noteAdapter.checkBoxes.iterator();
        while (iterator.hasNext())
            Extensions.setVisible((CheckBox) iterator.next(), intent);
        CheckBox checkBox = fragment.binding.selectAllCheckBox;
        Extensions.setVisible(checkBox, intent);
        FloatingActionButton floatingActionButton = fragment.binding.addButton;
        Extensions.setVisible(floatingActionButton, !intent);
        Toolbar toolbar = fragment.binding.toolbar;
        toolbar.setTitle(intent ? null : fragment.getString(R.string.app_name));
        Menu menu = toolbar.getMenu();
        fragment.updateMenu(menu, intent);
        // Clearing the checks on exit means the next managing session starts with nothing
        // selected.
        if (!intent) {
            NoteAdapter noteAdapter3 = fragment.adapter;
            noteAdapter3.setAllChecked(false);
        }
    }

    public ManageModeObserver(NoteListFragment fragment) {
        this.fragment = fragment;
    }
}

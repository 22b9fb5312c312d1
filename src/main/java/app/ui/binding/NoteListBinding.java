/*
 * Holds the views of the note list screen: the root ConstraintLayout, a TextView, a floating add
 * button, the RecyclerView of notes, a CheckBox and the Toolbar.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NoteListBinding {

    public final FloatingActionButton addButton;

    public final RecyclerView notesList;

    public final ConstraintLayout root;

    public final CheckBox selectAllCheckBox;

    public final TextView emptyText;

    public final Toolbar toolbar;

    public NoteListBinding(ConstraintLayout rootView,
                           TextView emptyTextView,
                           FloatingActionButton addButton,
                           RecyclerView recyclerView,
                           CheckBox checkBox,
                           Toolbar toolbar) {
        // Several parameters are stored under different names: emptyTextView as emptyText,
        // recyclerView as notesList and checkBox as selectAllCheckBox.
        this.root = rootView;
        this.emptyText = emptyTextView;
        this.addButton = addButton;
        this.notesList = recyclerView;
        this.selectAllCheckBox = checkBox;
        this.toolbar = toolbar;
    }
}

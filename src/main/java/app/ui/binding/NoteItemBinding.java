/*
 * Holds the views of one note row. NoteAdapter.onCreateViewHolder builds it only after every view
 * lookup has returned a non-null view.
 */
package app.ui.binding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class NoteItemBinding {

    public final FrameLayout root;

    public final TextView categoryTextView;

    public final TextView dateTimeTextView;

    public final CheckBox editCheckBox;

    public final TextView titleTextView;

    public NoteItemBinding(FrameLayout rootView, TextView categoryTextView,
                           ConstraintLayout containerView, TextView dateTextView,
                           CheckBox checkBox, TextView titleTextView) {
        this.root = rootView;
        this.categoryTextView = categoryTextView;
        // The dateTextView parameter is stored as dateTimeTextView, which NoteViewHolder.bind
        // fills with either a short time or a medium date.
        this.dateTimeTextView = dateTextView;
        this.editCheckBox = checkBox;
        this.titleTextView = titleTextView;
    }
}

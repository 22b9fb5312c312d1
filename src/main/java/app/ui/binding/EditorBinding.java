/*
 * Holds references to the editor screen's views: an autocomplete category field, title and body
 * text fields, a date label, an action button and the root LinearLayout.
 */
package app.ui.binding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class EditorBinding {

    /**
     * As an AutoCompleteTextView, this field can show suggestions from an attached adapter while
     * text is typed.
     */
    public final AutoCompleteTextView categoryEdit;

    public final TextView dateTextView;

    public final ImageButton actionButton;

    public final EditText titleEdit;

    public final LinearLayout root;

    public final EditText bodyEdit;

    public EditorBinding(
            LinearLayout rootView,
            EditText bodyEdit,
            AutoCompleteTextView categoryEdit,
            TextView textView,
            TextView dateTextView,
            ImageButton actionButton,
            EditText titleEdit,
            Toolbar toolbar) {
        // The constructor only assigns references and does no lookups or checks of its own.
        this.root = rootView;
        this.titleEdit = titleEdit;
        this.categoryEdit = categoryEdit;
        this.dateTextView = dateTextView;
        this.actionButton = actionButton;
        this.bodyEdit = bodyEdit;
    }

}

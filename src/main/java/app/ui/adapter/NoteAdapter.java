/*
 * Feeds NoteMinimal items to a RecyclerView, using NoteDiffCallback to match rows by note id and
 * to refresh a row only when its displayed content changes. onCreateViewHolder inflates each row,
 * checks that every required child view exists, wraps them in a NoteItemBinding and remembers the
 * row's checkbox. onBindViewHolder then gives each holder its note, the editMode flag and whether
 * the note's id is in selectedIds. Row clicks, long clicks and checkbox clicks all report the note
 * id back to the single NoteListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.common.android.util.Extensions;
import app.ui.binding.NoteItemBinding;
import app.note.model.NoteMinimal;

import com.joshuacerdenia.android.easynotepad.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class NoteAdapter extends ListAdapter<NoteMinimal, NoteAdapter.NoteViewHolder> {

    /**
     * Every row checkbox created so far, including those in recycled holders. Entries are only
     * ever added, so the set grows with the number of holders created.
     */
    public final Set<CheckBox> checkBoxes;
    public final Context context;
    public final NoteListener listener;
    public boolean editMode;
    /**
     * Ids whose rows are bound with a ticked checkbox; it starts empty. Like editMode, it is read
     * only during binding, so a change shows up once rows are rebound.
     */
    public Set<UUID> selectedIds;

    public NoteAdapter(Context context, NoteListener listener) {
        super(new NoteDiffCallback());
        this.context = context;
        this.listener = listener;
        this.selectedIds = EmptySet.INSTANCE;
        this.checkBoxes = new LinkedHashSet<>();
    }

    @Override
    public void onBindViewHolder(NoteViewHolder holder, int position) {
        NoteMinimal note = getItem(position);
        boolean isSelected = this.selectedIds.contains(note.noteId);
        holder.bind(note, this.editMode, isSelected);
    }

    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_note, parent, false);
        // missingId is set to each view's id just before that view is looked up, so a null lookup
        // leaves the culprit's id in place. For example, a layout without date_time_text_view
        // fails with that resource's name in the exception message.
        int missingId = R.id.category_text_view;
        TextView categoryTextView = (TextView) view.findViewById(R.id.category_text_view);
        if (categoryTextView != null) {
            missingId = R.id.container;
            ConstraintLayout container = (ConstraintLayout) view.findViewById(R.id.container);
            if (container != null) {
                missingId = R.id.date_time_text_view;
                TextView dateTimeTextView = (TextView) view.findViewById(R.id.date_time_text_view);
                if (dateTimeTextView != null) {
                    missingId = R.id.edit_check_box;
                    CheckBox editCheckBox = (CheckBox) view.findViewById(R.id.edit_check_box);
                    if (editCheckBox != null) {
                        missingId = R.id.title_text_view;
                        TextView titleTextView = (TextView) view.findViewById(R.id.title_text_view);
                        if (titleTextView != null) {
                            // The root view is cast to FrameLayout, so the row layout's top
                            // element must be a FrameLayout.
                            NoteItemBinding binding = new NoteItemBinding((FrameLayout) view, categoryTextView, container,
                                    dateTimeTextView, editCheckBox, titleTextView);
                            CheckBox checkBox = binding.editCheckBox;
                            // Recorded so that setAllChecked can reach this row's checkbox later.
                            this.checkBoxes.add(checkBox);
                            return new NoteViewHolder(this.context, binding, this.listener);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Ticks or clears every known checkbox directly. setChecked does not fire the click listener,
     * so no onNoteCheckedChange calls are made and selectedIds stays as it was.
     */
    public final void setAllChecked(boolean isChecked) {
        for (CheckBox checkBox : this.checkBoxes) {
            checkBox.setChecked(isChecked);
        }
    }

    public interface NoteListener {
        void onNoteClick(UUID uuid);

        void onNoteLongClick(UUID uuid);

        void onNoteCheckedChange(UUID uuid, boolean isChecked);
    }

    public static final class NoteDiffCallback extends DiffUtil.ItemCallback<NoteMinimal> {
        @Override
        public boolean areContentsTheSame(NoteMinimal oldItem, NoteMinimal newItem) {
            // By this point the ids are already known to match, so only the four displayed fields
            // are compared.
            return Intrinsics.areEqual(oldItem.category, newItem.category) && Intrinsics.areEqual(oldItem.title, newItem.title) && Intrinsics.areEqual(oldItem.lastModified, newItem.lastModified) && Intrinsics.areEqual(oldItem.body, newItem.body);
        }

        @Override
        public boolean areItemsTheSame(NoteMinimal oldItem, NoteMinimal newItem) {
            // Two rows count as the same item whenever their note ids match, even if other fields
            // have changed.
            return Intrinsics.areEqual(oldItem.noteId, newItem.noteId);
        }
    }

    public static final class NoteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public final NoteListener listener;
        public final Context context;
        public final NoteItemBinding binding;
        /**
         * Set by bind and null until the first bind; a click before then throws instead of
         * reporting.
         */
        public UUID noteId;

        public NoteViewHolder(Context context, NoteItemBinding binding, NoteListener listener) {
            super(binding.root);
            this.context = context;
            this.binding = binding;
            this.listener = listener;
            binding.root.setOnClickListener(this);
            binding.root.setOnLongClickListener(this);
        }

        public final void bind(NoteMinimal note, boolean editMode, boolean isSelected) {
            this.noteId = note.noteId;
            this.binding.titleTextView.setText(note.title);
            TextView categoryTextView = this.binding.categoryTextView;
            String category = note.category;
            // An empty category shows the no_category string resource instead of blank text.
            if (category.length() == 0) {
                category = this.context.getString(R.string.no_category);
            }
            categoryTextView.setText(category);
            TextView dateTimeTextView = this.binding.dateTimeTextView;
            Date lastModified = note.lastModified;
            // Notes changed today show only the time, older ones only the date
            dateTimeTextView.setText((Intrinsics.areEqual(DateFormat.getDateInstance().format(new Date()), DateFormat.getDateInstance().format(lastModified))
                    ? DateFormat.getTimeInstance(DateFormat.SHORT) : DateFormat.getDateInstance(DateFormat.MEDIUM)).format(lastModified));
            CheckBox checkBox = this.binding.editCheckBox;
            Extensions.setVisible(checkBox, editMode);
            checkBox.setChecked(isSelected);
            // A new listener is attached on every bind because the holder is reused for different
            // notes, and each listener captures the note it was created for.
            checkBox.setOnClickListener(new CheckBoxClickListener(this, note, checkBox));
        }

        @Override
        public void onClick(View view) {
            NoteListener noteListener = this.listener;
            UUID uuid = this.noteId;
            // With no note bound yet, Intrinsics throws an uninitialized-property error naming
            // noteID.
            if (uuid != null) {
                noteListener.onNoteClick(uuid);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("noteID");
                throw null;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            NoteListener noteListener = this.listener;
            UUID uuid = this.noteId;
            if (uuid != null) {
                noteListener.onNoteLongClick(uuid);
                // Returning true consumes the long press, so the row does not also receive a
                // normal click.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("noteID");
            throw null;
        }
    }
}

/*
 * Shows the stored notes in a RecyclerView and lets the user open a note, add one, or enter a
 * manage mode to select and delete notes. All screen state lives in NoteListViewModel. Click
 * handlers only write manageMode and selectedIds, and the observers registered in onViewCreated
 * redraw the view from those values. Opening a note goes through the host's Callbacks, which is
 * held only between onAttach and onDetach.
 */
package app.ui.notes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.note.model.NoteMinimal;
import app.notes.repository.DeleteNotesTask;
import app.notes.viewmodel.NoteListViewModel;
import app.ui.adapter.NoteAdapter;
import app.ui.binding.NoteListBinding;

import com.joshuacerdenia.android.easynotepad.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * List screen: every stored note as a row, an add button, and a manage mode for deleting notes.
 */
public final class NoteListFragment extends Fragment implements NoteAdapter.NoteListener {

    public NoteAdapter adapter;
    public NoteListBinding binding;
    public Callbacks callbacks;

    /** Implemented by the host activity, which opens the editor for the given note. */
    public interface Callbacks {
        void onNoteAdded(UUID noteId, Bundle extras);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement Callbacks; any other host throws ClassCastException when the
        // fragment attaches.
        callbacks = (Callbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a late row tap does not reach an activity that is gone;
        // onNoteClick checks for null.
        callbacks = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_note_list, container, false);
        // NoteListBinding takes its arguments in this order: root, empty text, add button,
        // recycler, select-all box, toolbar.
        binding = new NoteListBinding((ConstraintLayout) view, view.findViewById(R.id.empty_text_view), view.findViewById(R.id.add_button),
                view.findViewById(R.id.notes_recycler_view), view.findViewById(R.id.select_all_check_box), view.findViewById(R.id.toolbar));
        adapter = new NoteAdapter(requireContext(), this);
        binding.notesList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.notesList.setAdapter(adapter);
        binding.addButton.setOnClickListener(new NewNoteClickListener(this));
        binding.selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View checkBox) {
                // A checked box selects the id of every row the adapter currently holds, and an
                // unchecked box clears the selection. A new set is posted either way.
                Set<UUID> ids = new LinkedHashSet<>();
                if (binding.selectAllCheckBox.isChecked()) {
                    for (NoteMinimal note : adapter.getCurrentList()) {
                        ids.add(note.noteId);
                    }
                }
                getViewModel().selectedIds.setValue(ids);
            }
        });
        binding.toolbar.inflateMenu(R.menu.fragment_note_list);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                NoteListViewModel viewModel = getViewModel();
                if (item.getItemId() == R.id.delete) {
                    // The ids are copied into a list before the selection is reset below. The
                    // delete then runs on the repository's executor, off the main thread.
                    viewModel.repository.executor.execute(new DeleteNotesTask(viewModel.repository, new ArrayList<>(viewModel.selectedIds.getValue())));
                }
                // Every menu item, delete or not, ends with an empty selection and manage mode
                // off.
                viewModel.selectedIds.setValue(new LinkedHashSet<UUID>());
                viewModel.manageMode.setValue(false);
                return true;
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        NoteListViewModel viewModel = getViewModel();
        // The observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are not added twice when it is recreated.
        viewModel.notes.observe(getViewLifecycleOwner(), new NotesObserver(this));
        viewModel.manageMode.observe(getViewLifecycleOwner(), new ManageModeObserver(this));
        viewModel.selectedIds.observe(getViewLifecycleOwner(), new SelectedNotesObserver(this));
    }

    public NoteListViewModel getViewModel() {
        // A provider scoped to this fragment returns the same instance on every call while the
        // fragment lives, so all the handlers share one set of LiveData.
        return new ViewModelProvider(this).get(NoteListViewModel.class);
    }

    /** The delete and leave items show only in manage mode. */
    public void updateMenu(Menu menu, boolean isManaging) {
        menu.setGroupVisible(R.id.manage_group, isManaging);
    }

    @Override
    public void onNoteClick(UUID uuid) {
        // In manage mode a tap does not open the note. The editor is opened with null extras.
        if (!getViewModel().manageMode.getValue() && callbacks != null) {
            callbacks.onNoteAdded(uuid, null);
        }
    }

    @Override
    public void onNoteLongClick(UUID uuid) {
        // Only turns manage mode on; the selection stays as it was.
        getViewModel().manageMode.setValue(true);
    }

    @Override
    public void onNoteCheckedChange(UUID uuid, boolean isChecked) {
        // The set is copied because the start value is an immutable empty set. LinkedHashSet keeps
        // the ids in the order they were checked.
        Set<UUID> ids = new LinkedHashSet<>(getViewModel().selectedIds.getValue());
        if (isChecked) {
            ids.add(uuid);
        } else {
            ids.remove(uuid);
        }
        getViewModel().selectedIds.setValue(ids);
    }
}

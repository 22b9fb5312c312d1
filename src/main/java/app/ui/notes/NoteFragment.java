/*
 * Hosts the single-note editor. onCreate reads the note id from the fragment arguments and pushes
 * it into the view model, and onCreateView builds the EditorBinding by hand. onViewCreated then
 * observes the view model's note so NoteDetailObserver can fill the fields and wire the save
 * button. The view model is created lazily and kept in this fragment's own store, and the host
 * activity is expected to act as the ToolbarVisibilityListener.
 */
package app.ui.notes;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.notes.viewmodel.NoteViewModel;
import app.ui.actions.ToolbarVisibilityListener;
import app.ui.binding.EditorBinding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.joshuacerdenia.android.easynotepad.R;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class NoteFragment extends Fragment {

    /**
     * Resolved on the first getViewModel call; the constructor sets up where it is stored.
     */
    public final Lazy viewModel;
    /**
     * Assigned in onCreateView and read by the observers and the save listener, so it is unset
     * before the view exists.
     */
    public EditorBinding binding;
    public ToolbarVisibilityListener callbacks;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle receivedBundle = getArguments();
        // If there are no arguments or no note_ID entry, fromString gets null and throws, so
        // callers must supply a valid UUID string under that key.
        UUID noteId = UUID.fromString(receivedBundle == null ? null : receivedBundle.getString("note_ID"));
        NoteViewModel noteViewModel = getViewModel();
        noteViewModel.noteIdLiveData.setValue(noteId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_note, container, false);
        // id always holds the last id looked up, so when the chain falls through the exception
        // names the first missing view; for example, a layout without the toolbar leaves id at
        // R.id.toolbar.
        int id = R.id.body_text_view;
        EditText bodyTextView = (EditText) contentView.findViewById(id);
        if (bodyTextView != null) {
            id = R.id.category_text_view;
            AutoCompleteTextView categoryTextView = (AutoCompleteTextView) contentView.findViewById(id);
            if (categoryTextView != null) {
                id = R.id.created_text_view;
                TextView createdTextView = (TextView) contentView.findViewById(id);
                if (createdTextView != null) {
                    id = R.id.last_modified_text_view;
                    TextView lastModifiedTextView = (TextView) contentView.findViewById(id);
                    if (lastModifiedTextView != null) {
                        id = R.id.sure;
                        ImageButton actionButton = (ImageButton) contentView.findViewById(id);
                        if (actionButton != null) {
                            id = R.id.title_text_view;
                            EditText titleTextView = (EditText) contentView.findViewById(id);
                            if (titleTextView != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) contentView.findViewById(id);
                                if (toolbar != null) {
                                    // The layout's root must be a LinearLayout, or this cast
                                    // fails.
                                    LinearLayout root = (LinearLayout) contentView;
                                    this.binding = new EditorBinding(root, bodyTextView, categoryTextView, createdTextView, lastModifiedTextView, actionButton, titleTextView, toolbar);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Using the view lifecycle owner stops updates once the view is destroyed, while the view
     * model and its note outlive the view.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        (getViewModel()).noteLiveData.observe(getViewLifecycleOwner(),new NoteDetailObserver(this));
    }

    /**
     * The owner producer returns this fragment, so the view model lives in its ViewModelStore, and
     * the null factory producer lets the fragment's default factory build it.
     */
    public NoteFragment() {
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return NoteFragment.this;
            }
        };
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,Reflection.getOrCreateKotlinClass(NoteViewModel.class),new Function0() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore store = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
                return store;
            }
        },(Function0) null);
    }



    public final NoteViewModel getViewModel() {
        return (NoteViewModel) viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ToolbarVisibilityListener makes this cast throw
        // ClassCastException on attach.
        callbacks = (ToolbarVisibilityListener) context;
    }
}

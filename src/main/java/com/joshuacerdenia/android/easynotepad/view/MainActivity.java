/*
 * Hosts the main screen. It adds the note list on first creation and swaps in a NoteFragment when
 * Callbacks reports a note. On every creation it reads the preferences that
 * Extensions.putPreference writes and decides whether to show ConfirmDialog. The test helpers read
 * the keys and currentValue to store consent before a start.
 */
package com.joshuacerdenia.android.easynotepad.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.common.android.util.Extensions;
import app.notes.repository.ConfirmDialog;
import app.ui.actions.ToolbarVisibilityListener;
import app.ui.binding.FrameLayoutPair;
import app.ui.notes.NoteFragment;
import app.ui.notes.NoteListFragment;

import com.joshuacerdenia.android.easynotepad.R;

import java.util.UUID;

/**
 * Hosts the note list and the editor, and asks for consent until the current terms are accepted.
 */
public final class MainActivity extends AppCompatActivity implements ToolbarVisibilityListener, NoteListFragment.Callbacks {
    public static int dialogState;
    public final String savedValueKey = "terms_version";
    public final String acceptedKey = "terms_accepted";
    /** The version of the terms and privacy policy that the user is asked to accept. */
    public final int currentValue = 1;
    public FrameLayoutPair binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = (FrameLayout) getLayoutInflater().inflate(R.layout.activity_main, null);
        binding = new FrameLayoutPair(root, root.findViewById(R.id.fragment_container));
        setContentView(binding.primaryFrame);
        // Only on first creation. After recreation the fragment manager restores the list itself,
        // so adding it again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new NoteListFragment()).commit();
        }
        SharedPreferences preferences = getSharedPreferences(Extensions.PREFERENCES, MODE_PRIVATE);
        // Asks when acceptance is missing or the stored version differs from currentValue. A
        // missing version reads as 0, so with currentValue 1 a first start always asks. Raising
        // currentValue asks everyone again, even after they accepted.
        if (!preferences.getBoolean(acceptedKey, false) || preferences.getInt(savedValueKey, 0) != currentValue) {
            new ConfirmDialog(this).show();
        }
    }

    @Override
    public void onNoteAdded(UUID noteId, Bundle extras) {
        NoteFragment fragment = new NoteFragment();
        Bundle arguments = new Bundle();
        // The id travels in string form under note_ID; a null id throws here.
        arguments.putString("note_ID", noteId.toString());
        fragment.setArguments(arguments);
        // addToBackStack lets Back return to the list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void setVisible(Toolbar toolbar, boolean visible) {
        Extensions.setVisible(toolbar, visible);
    }
}

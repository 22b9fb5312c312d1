/*
 * Robolectric tests that start MainActivity through Robo.startWithConsent and exercise the note
 * list. They check the empty state, creating and saving a note through the editor, how a row shows
 * its category and date, and opening a note by clicking its row. Notes that a test needs are put
 * in with Robo.insert before the activity starts, so the list's first load already contains them.
 * Fragment swaps, loading and row binding are not assumed to have finished after an action; the
 * helpers poll with Robo.waitFor until the expected fragment, views or rows exist.
 */
package app.ui.notes;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.Robo;
import app.note.model.Note;

import com.joshuacerdenia.android.easynotepad.R;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoteListTest {
    /**
     * Returns whatever fragment now occupies fragment_container, which can be null before one is
     * added. Callers therefore test it with instanceof, which is false for null.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static NoteListFragment list(MainActivity activity) {
        // Waits for the view as well as the type, because callers read binding straight away.
        // Returning as soon as the type matched could hand back a fragment whose views do not
        // exist yet.
        Robo.waitFor(() -> shown(activity) instanceof NoteListFragment && shown(activity).getView() != null);
        return (NoteListFragment) shown(activity);
    }

    private static String rowText(NoteListFragment list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // first wait for that position to be bound.
        RecyclerView.ViewHolder holder = list.binding.notesList.findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The editor, once it shows a note. */
    private static NoteFragment editor(MainActivity activity) {
        // The editor counts as ready only once the date field has text, meaning the note has been
        // loaded into the views. Checking the type alone could read fields that are still blank.
        Robo.waitFor(() -> shown(activity) instanceof NoteFragment && ((NoteFragment) shown(activity)).binding != null
                && ((NoteFragment) shown(activity)).binding.dateTextView.length() > 0);
        return (NoteFragment) shown(activity);
    }

    private static TextView field(MainActivity activity, int id) {
        return shown(activity).getView().findViewById(id);
    }

    @Test
    public void withNoNotesTheEmptyTextShows() {
        NoteListFragment list = list(Robo.startWithConsent());
        Robo.waitFor(() -> list.binding.notesList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.binding.emptyText.getVisibility());
    }

    @Test
    public void newNoteIsEditedSavedAndListed() {
        MainActivity activity = Robo.startWithConsent();
        list(activity).binding.addButton.performClick();
        editor(activity);
        // A new note is given one of these default titles, and one of the categories on the next
        // line. The test accepts any of them rather than a single fixed value.
        assertTrue(Arrays.asList("便条", "随手记", "工作备忘录", "备忘录", "无标题").contains(field(activity, R.id.title_text_view).getText().toString()));
        assertTrue(Arrays.asList("个人", "工作", "生活", "旅游", "未分类").contains(field(activity, R.id.category_text_view).getText().toString()));
        field(activity, R.id.title_text_view).setText("Shopping");
        field(activity, R.id.body_text_view).setText("milk");
        field(activity, R.id.category_text_view).setText("Home");
        // The sure button saves the note and brings the list back, so the next line waits for the
        // list fragment again.
        shown(activity).getView().findViewById(R.id.sure).performClick();
        NoteListFragment list = list(activity);
        // Waits until the saved note has reached the adapter, not only until the list fragment is
        // shown.
        Robo.waitFor(() -> list.adapter.getItemCount() == 1 && "Shopping".equals(list.adapter.getCurrentList().get(0).title));
        assertEquals("Shopping", rowText(list, 0, R.id.title_text_view));
        assertEquals("Home", rowText(list, 0, R.id.category_text_view));
        // A note modified just now shows its SHORT time. Compare the epoch note below, which shows
        // a MEDIUM date instead.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(list.adapter.getCurrentList().get(0).lastModified),
                rowText(list, 0, R.id.date_time_text_view));
        assertEquals("milk", list.adapter.getCurrentList().get(0).body);
    }

    @Test
    public void emptyCategoryShowsNoCategoryTextAndOldNoteShowsItsDate() throws Exception {
        Date old = new Date(0L);
        // The arguments are id, category, title, two dates and body. The empty category here
        // should make the row fall back to the no_category string.
        Robo.insert(new Note(UUID.randomUUID(), "", "untitled", old, old, ""));
        MainActivity activity = Robo.startWithConsent();
        NoteListFragment list = list(activity);
        Robo.waitFor(() -> list.binding.notesList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(activity.getString(R.string.no_category), rowText(list, 0, R.id.category_text_view));
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(old), rowText(list, 0, R.id.date_time_text_view));
    }

    @Test
    public void clickOnARowOpensThatNote() throws Exception {
        Robo.insert(new Note(UUID.randomUUID(), "a", "first", new Date(), new Date(), "first body"));
        Robo.insert(new Note(UUID.randomUUID(), "b", "second", new Date(), new Date(), "second body"));
        MainActivity activity = Robo.startWithConsent();
        NoteListFragment list = list(activity);
        // Waiting for position 1 means both rows are bound. The assertions below expect the note
        // inserted second to sit at position 1.
        Robo.waitFor(() -> list.binding.notesList.findViewHolderForAdapterPosition(1) != null);
        list.binding.notesList.findViewHolderForAdapterPosition(1).itemView.performClick();
        editor(activity);
        assertEquals("second", field(activity, R.id.title_text_view).getText().toString());
        assertEquals("second body", field(activity, R.id.body_text_view).getText().toString());
    }
}

/*
 * Robolectric tests of the consent flow through MainActivity and ConfirmDialog. The dialog appears
 * on a fresh start, and its two linked names open screens with the right texts. Agreeing dismisses
 * it and is remembered. Declining finishes the activity, and the next start asks again.
 */
package app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.joshuacerdenia.android.easynotepad.R;
import com.joshuacerdenia.android.easynotepad.data.PrivacyPolicyActivity;
import com.joshuacerdenia.android.easynotepad.data.TermsActivity;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * setup() drives the activity through create, start and resume, so onCreate has already shown
     * any dialog.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstStartShowsDialogWhoseWordsOpenTheTexts() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.confirm_text_view);
        Spanned spanned = (Spanned) text.getText();
        // Each row holds the name shown in the dialog, the screen its span should start, and the
        // text that screen should show.
        Object[][] links = {
                {R.string.terms, TermsActivity.class, R.string.terms_text},
                {R.string.privacy_policy, PrivacyPolicyActivity.class, R.string.privacy_policy_text}};
        for (Object[] link : links) {
            int start = spanned.toString().indexOf(activity.getString((Integer) link[0]));
            // Takes the clickable span that covers the name's first character and clicks it, as a
            // tap would.
            spanned.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), intent.getComponent().getClassName());
            // Builds the target screen from the started intent; the first child of its content
            // view is the TextView set in onCreate.
            Activity screen = Robolectric.buildActivity(((Class<?>) link[1]).asSubclass(Activity.class), intent).setup().get();
            TextView shown = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(activity.getString((Integer) link[2]), shown.getText().toString());
        }
    }

    @Test
    public void agreeKeepsTheAppOpenAndIsNotAskedAgain() {
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.agree_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // A second start in the same test sees the stored preferences, and the shown-dialog count
        // staying at 1 means it opened no new dialog.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void declineClosesTheAppAndIsAskedAgain() {
        MainActivity activity = start();
        ShadowDialog.getLatestDialog().findViewById(R.id.disagree_button).performClick();
        assertTrue(activity.isFinishing());
        start();
        // Two shown dialogs means the second start asked again.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

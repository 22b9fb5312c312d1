/*
 * Tests PasswordToggleDelegate on a TextInputLayout that wraps an EditText. A password-type field
 * starts masked with its end icon visible. Clicking the icon unmasks the text and keeps the
 * cursor, and clicking it again masks the text once more. A plain text field starts unmasked.
 */
package app.ui.passwordtoggle;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordToggleDelegateTest {
    /**
     * A fully set-up activity serves only as the Context for the views built in each test.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * The EditText is added to the layout before the delegate is created, so the layout's
     * getEditText() returns it. It holds six characters, "secret", which leaves room for a cursor
     * position inside the text.
     */
    private PasswordToggleDelegate attach(int inputType) {
        TextInputLayout layout = new TextInputLayout(activity);
        EditText editText = new EditText(activity);
        editText.setInputType(inputType);
        editText.setText("secret");
        layout.addView(editText);
        PasswordToggleDelegate delegate = new PasswordToggleDelegate(layout);
        delegate.attachEndIcon();
        return delegate;
    }

    @Test
    public void endIconShowsAndMasksThePassword() {
        PasswordToggleDelegate delegate = attach(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        EditText editText = delegate.textInputLayout.getEditText();
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(delegate.textInputLayout.isEndIconVisible());
        // Putting the cursor at 3, in the middle of "secret", checks that toggling keeps the
        // selection where it was instead of moving it.
        editText.setSelection(3);
        delegate.endIconView.performClick();
        assertNull(editText.getTransformationMethod());
        assertEquals(3, editText.getSelectionEnd());
        // Typing after unmasking must not reset the checked state of the toggle.
        editText.append("!");
        assertTrue(delegate.endIconView.isChecked());
        delegate.endIconView.performClick();
        assertTrue(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void plainTextStartsUnmasked() {
        PasswordToggleDelegate delegate = attach(InputType.TYPE_CLASS_TEXT);
        assertFalse(delegate.textInputLayout.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}

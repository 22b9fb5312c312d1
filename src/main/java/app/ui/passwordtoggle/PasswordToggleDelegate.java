/*
 * Turns a TextInputLayout's end icon into a show/hide toggle for password text. attachEndIcon sets
 * the eye drawable, its accessibility text and a click handler. The handler swaps the EditText's
 * transformation between PasswordTransformationMethod, which masks the text, and none, which shows
 * it plain. attachEndIcon then registers two listeners. Whether the text is hidden is never
 * stored; isPasswordHidden reads it each time from the current transformation method. The attach
 * listener keeps the icon's checked state and the text watcher in step with each newly attached
 * EditText. The end-icon-changed listener masks the text again and drops the watcher when another
 * icon replaces the toggle.
 */
package app.ui.passwordtoggle;

import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.internal.TextWatcherAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.joshuacerdenia.android.easynotepad.R;

public class PasswordToggleDelegate extends EndIconDelegate {

    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * This must run before the toggle is used. It installs the icon, the click handler and both
     * listeners, and masks a password-type field at once.
     */
    @Override
    public void attachEndIcon() {
        // Set the end icon drawable to be the password eye icon
        textInputLayout.setEndIconDrawable(
                AppCompatResources.getDrawable(context, R.drawable.design_password_eye));

        // Set the text for accessibility
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));

        // Add on click behavior for the password mode to show or hide the password
        textInputLayout.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText editText = textInputLayout.getEditText();
                // Clicks do nothing while no EditText is attached.
                if (editText == null) {
                    return;
                }
                // The caret position is saved before the transformation is swapped and restored
                // after it. A negative value means no selection and is not restored.
                int selectionEnd = editText.getSelectionEnd();

                // Hidden text is shown by clearing the transformation, and shown text is masked
                // again.
                if (isPasswordHidden(PasswordToggleDelegate.this)) {
                    editText.setTransformationMethod(null);
                } else {
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) {
                    editText.setSelection(selectionEnd);
                }

                textInputLayout.refreshEndIconDrawableState();
            }
        });

        textInputLayout.addOnEditTextAttachedListener(editTextAttachedListener);
        textInputLayout.addOnEndIconChangedListener(endIconChangedListener);

        EditText editText = textInputLayout.getEditText();
        // Only a field whose input type counts as a password, by isEditTextConditionPassword, is
        // masked here; other fields start as plain text.
        if (editText != null && isEditTextConditionPassword(editText)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Checked means the text is visible. Before each edit, the icon's checked state is reset from
     * the current transformation.
     */
    public final TextWatcher passwordTextWatcher =
            new TextWatcherAdapter() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
                }
            };

    // Shows the toggle and re-attaches the password watcher to the newly attached EditText.
    public final TextInputLayout.OnEditTextAttachedListener editTextAttachedListener =
            new TextInputLayout.OnEditTextAttachedListener() {
                @Override
                public void onEditTextAttached(TextInputLayout textInputLayout) {
                    EditText editText = textInputLayout.getEditText();

                    textInputLayout.setEndIconVisible(true);
                    textInputLayout.setEndIconCheckable(true);

                    endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));

                    // Removing the watcher first keeps it from being added twice when the same
                    // EditText is attached again.
                    editText.removeTextChangedListener(passwordTextWatcher);
                    editText.addTextChangedListener(passwordTextWatcher);

                }
            };

    // When the end icon switches away from the password toggle, mask the text and detach the watcher.
    public final TextInputLayout.OnEndIconChangedListener endIconChangedListener =
            new TextInputLayout.OnEndIconChangedListener() {
                @Override
                public void onEndIconChanged(
                        TextInputLayout textInputLayout, int previousIcon) {
                    EditText editText = textInputLayout.getEditText();
                    // Acts only when the icon being replaced is the password toggle itself.
                    if (editText != null && previousIcon == TextInputLayout.END_ICON_PASSWORD_TOGGLE) {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // Removing the watcher is posted to the view's queue, so it happens after
                        // this callback returns rather than inside it.
                        editText.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        editText.removeTextChangedListener(passwordTextWatcher);
                                    }
                                });
                    }
                }
            };

    // Input types that denote a password field
    private static boolean isEditTextConditionPassword(EditText editText) {
        // Returns true only when the whole input type exactly equals one of these four variation
        // values. A null EditText gives false.
        return editText != null
                && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    /**
     * Returns true when the current transformation is a PasswordTransformationMethod. The state is
     * read live from the EditText, and having no EditText gives false.
     */
    public static boolean isPasswordHidden(PasswordToggleDelegate delegate) {
        EditText editText = delegate.textInputLayout.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}

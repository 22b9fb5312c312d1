/*
 * Builds a consent dialog for MainActivity. The terms and privacy-policy names are formatted into
 * the confirmation text, and each name becomes a clickable span. The two buttons hand the decision
 * to listeners that get both the dialog and the activity.
 */
package app.notes.repository;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.ui.actions.ConfirmExitListener;
import app.ui.actions.DismissDialogListener;
import app.ui.actions.PrivacyPolicySpan;
import app.ui.actions.TermsSpan;

import com.joshuacerdenia.android.easynotepad.R;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

/**
 * Asks the user to agree to the terms and the privacy policy, whose names in the text open them.
 */
public final class ConfirmDialog extends Dialog {
    public ConfirmDialog(MainActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_confirm);
        // Back presses and outside touches cannot close it, so only the two buttons end it.
        setCancelable(false);
        String terms = activity.getString(R.string.terms);
        String privacyPolicy = activity.getString(R.string.privacy_policy);
        String text = activity.getString(R.string.confirm_text, terms, privacyPolicy);
        SpannableString spannable = new SpannableString(text);
        // indexOf finds the first occurrence of each name, so confirm_text must contain both
        // names; a missing name gives -1 and setSpan throws.
        int start = text.indexOf(terms);
        spannable.setSpan(new TermsSpan(activity), start, start + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(privacyPolicy);
        spannable.setSpan(new PrivacyPolicySpan(activity), start, start + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = findViewById(R.id.confirm_text_view);
        textView.setText(spannable);
        // Without LinkMovementMethod the spans would still be drawn, but taps would not reach
        // their onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.agree_button).setOnClickListener(new DismissDialogListener(this, activity));
        findViewById(R.id.disagree_button).setOnClickListener(new ConfirmExitListener(this, activity));
    }
}

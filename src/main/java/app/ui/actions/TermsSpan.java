/*
 * Clickable text span that starts TermsActivity from the given MainActivity when tapped, drawn
 * like plain text with no underline.
 */
package app.ui.actions;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.joshuacerdenia.android.easynotepad.data.TermsActivity;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

public final class TermsSpan extends ClickableSpan {

    public final MainActivity activity;

    public TermsSpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, TermsActivity.class);
        this.activity.startActivity(intent);
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, the default link color is skipped as well, so only the tap
        // behavior marks this text as a link.
        ds.setUnderlineText(false);
    }
}

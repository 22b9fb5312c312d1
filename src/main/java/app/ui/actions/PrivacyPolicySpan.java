/*
 * Clickable text span that starts PrivacyPolicyActivity from the given MainActivity when tapped,
 * and draws without the usual link underline.
 */
package app.ui.actions;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.joshuacerdenia.android.easynotepad.data.PrivacyPolicyActivity;
import com.joshuacerdenia.android.easynotepad.view.MainActivity;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final MainActivity activity;

    public PrivacyPolicySpan(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, PrivacyPolicyActivity.class);
        this.activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Because super is not called, ClickableSpan's default link color is skipped too, and the
        // span keeps the surrounding text's paint.
        ds.setUnderlineText(false);
    }
}

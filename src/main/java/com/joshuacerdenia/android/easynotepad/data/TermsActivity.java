/*
 * Shows one string resource as the whole screen, in a TextView built in code with no layout file.
 */
package com.joshuacerdenia.android.easynotepad.data;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.joshuacerdenia.android.easynotepad.R;

/**
 * Shows the terms of service; PrivacyPolicyActivity shows its own text the same way.
 */
public class TermsActivity extends AppCompatActivity {
    /** The string resource that this screen shows. */
    protected int textId = R.string.terms_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // textId is read here, after any subclass constructor has replaced the default.
        TextView textView = new TextView(this);
        textView.setText(textId);
        setContentView(textView);
    }
}

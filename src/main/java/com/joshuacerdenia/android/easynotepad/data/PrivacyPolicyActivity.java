/*
 * Reuses TermsActivity's screen and swaps in the privacy policy text before onCreate reads textId.
 */
package com.joshuacerdenia.android.easynotepad.data;

import com.joshuacerdenia.android.easynotepad.R;

public final class PrivacyPolicyActivity extends TermsActivity {
    public PrivacyPolicyActivity() {
        textId = R.string.privacy_policy_text;
    }
}

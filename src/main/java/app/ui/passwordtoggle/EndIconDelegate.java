/*
 * Base for end-icon behaviours of a TextInputLayout. The constructor captures the layout, its
 * context and the end-icon button, and subclasses wire that button in attachEndIcon.
 */
package app.ui.passwordtoggle;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.joshuacerdenia.android.easynotepad.R;

/**
 * Gives a TextInputLayout's end icon its behaviour once attachEndIcon() is called.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        this.context = textInputLayout.getContext();
        // findViewById returns null when the layout holds no view with this id, and subclasses
        // then see a null endIconView.
        this.endIconView = textInputLayout.findViewById(R.id.text_input_end_icon);
    }

    public abstract void attachEndIcon();
}

/*
 * Static helpers for the screens: showing or hiding a view, wrapping a String as an Editable, and
 * writing one value to the private preferences file that MainActivity reads at start.
 */
package app.common.android.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;

import app.notes.repository.EditorApplyCompat;

public final class Extensions {
    /** The app's one preferences file. */
    public static final String PREFERENCES = "preferences";

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static Editable toEditable(String text) {
        return Editable.Factory.getInstance().newEditable(text);
    }

    /** Stores a Boolean or an Integer, applying when the editor can and committing otherwise. */
    public static void putPreference(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        // The value must be a Boolean or an Integer. Any other type fails the cast below, and null
        // fails when it is unboxed.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putInt(key, (Integer) value);
        }
        // If the reflected method is set but invoking it throws, control falls through to commit,
        // so the value is still written.
        if (EditorApplyCompat.applyMethod != null) {
            try {
                EditorApplyCompat.applyMethod.invoke(editor);
                return;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        editor.commit();
    }
}

/*
 * Looks up SharedPreferences.Editor.apply() once by reflection when the class loads, storing the
 * Method in applyMethod, or null if absent.
 */
package app.notes.repository;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class EditorApplyCompat {
    public static final Method applyMethod;

    static {
        Method method;
        try {
            method = SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            method = null;
        }
        applyMethod = method;
    }
}

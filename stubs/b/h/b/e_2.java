package b.h.b;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Stand-in for Room's CursorUtil under the minified name b.h.b.e_2 that NoteDaoImpl uses: u is
 * getColumnIndexOrThrow.
 */
public final class e_2 {
    public static int u(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}

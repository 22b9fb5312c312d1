package b.p.s;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.util.DBUtil;

import b.p.k;
import b.p.m;

/**
 * Stand-in for Room's DBUtil under the minified name b.p.s.b_2 that NoteDaoImpl uses: a is query.
 */
public final class b_2 {
    public static Cursor a(k database, m query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}

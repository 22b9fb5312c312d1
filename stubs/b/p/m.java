package b.p;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for Room's RoomSQLiteQuery under the minified name b.p.m that NoteDaoImpl uses: w is
 * acquire, f bindNull, m bindString and x release, each handed on to androidx.room.RoomSQLiteQuery.
 */
public final class m {
    public final RoomSQLiteQuery query;

    private m(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static m w(String sql, int argumentCount) {
        return new m(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void f(int index) {
        query.bindNull(index);
    }

    public void m(int index, String value) {
        query.bindString(index, value);
    }

    public void x() {
        query.release();
    }
}

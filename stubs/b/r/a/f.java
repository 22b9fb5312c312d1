package b.r.a;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for SupportSQLiteStatement under the minified name b.r.a.f that NoteDaoImpl uses: f is
 * bindNull, m bindString, o bindLong, n executeInsert and u executeUpdateDelete.
 */
public final class f {
    public final SupportSQLiteStatement statement;

    public f(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void f(int index) {
        statement.bindNull(index);
    }

    public void m(int index, String value) {
        statement.bindString(index, value);
    }

    public void o(int index, long value) {
        statement.bindLong(index, value);
    }

    public long n() {
        return statement.executeInsert();
    }

    public int u() {
        return statement.executeUpdateDelete();
    }
}

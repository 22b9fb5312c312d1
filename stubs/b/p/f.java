/*
 * Unlike Room's EntityInsertionAdapter, this stub has no insert methods, only acquiring and
 * releasing the shared statement.
 */
package b.p;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's EntityInsertionAdapter (a SharedSQLiteStatement) under the minified name b.p.f
 * that NoteDaoImpl uses: c() is createQuery, e(...) is bind, a() is acquire and d(...) is release;
 * the field a is the lock and c the held statement. Statements are compiled by the real database.
 */
public abstract class f<T> {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase database;
    public volatile SupportSQLiteStatement c;

    public f(RoomDatabase database) {
        this.database = database;
    }

    public abstract String c();

    public abstract void e(SupportSQLiteStatement statement, T entity);

    public SupportSQLiteStatement a() {
        database.assertNotMainThread();
        if (!a.compareAndSet(false, true)) {
            return database.compileStatement(c());
        }
        if (c == null) {
            c = database.compileStatement(c());
        }
        return c;
    }

    public void d(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}

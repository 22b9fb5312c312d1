package b.p;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for Room's EntityInsertionAdapter (a SharedSQLiteStatement) under the minified name b.p.f
 * that NoteDaoImpl uses: c() is createQuery, e(...) is bind, a() is acquire and d(...) is release;
 * the field a is the lock and c the held statement. Statements are compiled by the real database.
 */
public abstract class f<T> {
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final k database;
    public volatile b.r.a.f c;

    public f(k database) {
        this.database = database;
    }

    public abstract String c();

    public abstract void e(b.r.a.f statement, T entity);

    public b.r.a.f a() {
        database.a();
        if (!a.compareAndSet(false, true)) {
            return database.d.v(c());
        }
        if (c == null) {
            c = database.d.v(c());
        }
        return c;
    }

    public void d(b.r.a.f statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}

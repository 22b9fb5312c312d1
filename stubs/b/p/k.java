package b.p;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

/**
 * Stand-in for Room's RoomDatabase under the minified name b.p.k that NoteDaoImpl uses. Each member
 * hands the work on to androidx.room.RoomDatabase.
 */
public abstract class k extends RoomDatabase {
    /** The open helper: l() is its writable database, whose v(sql) compiles a statement. */
    public final OpenHelper d = new OpenHelper();
    /** The invalidation tracker: b(...) is createLiveData. */
    public final Tracker e = new Tracker();

    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void c() {
        beginTransaction();
    }

    public void m() {
        setTransactionSuccessful();
    }

    public void f() {
        endTransaction();
    }

    public final class OpenHelper {
        public OpenHelper l() {
            return this;
        }

        public b.r.a.f v(String sql) {
            return new b.r.a.f(getOpenHelper().getWritableDatabase().compileStatement(sql));
        }
    }

    public final class Tracker {
        public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
            return getInvalidationTracker().createLiveData(tableNames, inTransaction, computeFunction);
        }
    }
}

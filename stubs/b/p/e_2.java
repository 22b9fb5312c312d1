/*
 * Unlike Room's EntityDeletionOrUpdateAdapter, this stub has no handle methods.
 */
package b.p;

import androidx.room.RoomDatabase;

/**
 * Stand-in for Room's EntityDeletionOrUpdateAdapter under the minified name b.p.e_2 that NoteDaoImpl
 * uses. Its shared-statement members are those of b.p.f.
 */
public abstract class e_2<T> extends f<T> {
    public e_2(RoomDatabase database) {
        super(database);
    }
}

package d.i.b;

/**
 * Stand-in for Kotlin's DefaultConstructorMarker under the minified name d.i.b.d_2 that
 * NoteRepository's constructor takes. The real class is not public, so Java cannot name it; callers
 * pass null, as Kotlin does.
 */
public final class d_2 {
    private d_2() {
    }
}

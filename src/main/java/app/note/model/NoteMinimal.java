/*
 * An immutable five-field view of a note without the creation date, which NoteAdapter uses both to
 * display rows and to diff them. Equality compares all five fields with a null-tolerant check, and
 * the hash combines them with multiplier 31 in the order noteId, category, title, body,
 * lastModified.
 */
package app.note.model;

import app.text.builder.util.StringUtils;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class NoteMinimal {

    public final UUID noteId;
    public final String category;
    public final String title;
    public final String body;
    public final Date lastModified;

    public NoteMinimal(UUID id, String category, String title, String body, Date lastModified) {
        this.noteId = id;
        this.category = category;
        this.title = title;
        this.body = body;
        this.lastModified = lastModified;
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // An identical reference short-circuits to true before any field comparison.
        if (this != other) {
            if (!(other instanceof NoteMinimal)) {
                return false;
            }
            NoteMinimal noteMinimal = (NoteMinimal) other;
            if (!Intrinsics.areEqual(this.noteId, noteMinimal.noteId) || !Intrinsics.areEqual(this.category, noteMinimal.category) || !Intrinsics.areEqual(this.title, noteMinimal.title) || !Intrinsics.areEqual(this.body, noteMinimal.body) || !Intrinsics.areEqual(this.lastModified, noteMinimal.lastModified)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each field is dereferenced, so all five must be non-null for hashing, even though equals
        // accepts nulls.
        return this.lastModified.hashCode() + ((this.body.hashCode() + ((this.title.hashCode() + ((this.category.hashCode() + (this.noteId.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = StringUtils.builder("NoteMinimal(id=");
        builder.append(this.noteId);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", body=");
        builder.append(this.body);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(')');
        return builder.toString();
    }
}

/*
 * Holds one note's full record: a fixed UUID plus a mutable category, title, creation date,
 * modification date and body text. The mask constructor fills in a default for each argument whose
 * bit is set, and the no-argument constructor uses it to build a fresh, empty note. Equality and
 * hashing cover all six fields, so two notes match only when every value matches.
 */
package app.note.model;

import app.text.builder.util.StringUtils;

import java.util.Date;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class Note {

    /**
     * This is the only final field. The other five are public and can be reassigned later, which
     * also changes what equals and hashCode return.
     */
    public final UUID noteId;

    public String category;

    public String title;

    public Date dateCreated;

    public Date lastModified;

    public String body;

    public Note() {
        // Mask 63 is binary 111111, so all six bits are set and every argument is replaced: a
        // random UUID, an empty category, title and body, and the current time for both dates.
        this(null, null, null, null, null, null, 63);
    }

    public Note(UUID id, String category, String title, Date dateCreated, Date lastModified, String body) {
        this.noteId = id;
        this.category = category;
        this.title = title;
        this.dateCreated = dateCreated;
        this.lastModified = lastModified;
        this.body = body;
    }

    // Each set bit in the mask replaces the matching argument with its default value.
    public Note(UUID id, String category, String title, Date dateCreated, Date lastModified, String body, int mask) {
        // For example, mask 6 sets bits 2 and 4 and replaces only the category and title with
        // empty strings. The two dates each call new Date() separately, so they can differ by a
        // millisecond.
        this((mask & 1) != 0 ? UUID.randomUUID() : id, (mask & 2) != 0 ? "" : category, (mask & 4) != 0 ? "" : title, (mask & 8) != 0 ? new Date() : dateCreated, (mask & 16) != 0 ? new Date() : lastModified, (mask & 32) != 0 ? "" : body);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        // An identical reference is equal at once; otherwise each field is compared with a
        // null-tolerant check in declaration order.
        if (this != other) {
            if (!(other instanceof Note)) {
                return false;
            }
            Note note = (Note) other;
            if (!Intrinsics.areEqual(this.noteId, note.noteId) || !Intrinsics.areEqual(this.category, note.category) || !Intrinsics.areEqual(this.title, note.title) || !Intrinsics.areEqual(this.dateCreated, note.dateCreated) || !Intrinsics.areEqual(this.lastModified, note.lastModified) || !Intrinsics.areEqual(this.body, note.body)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the six field hashes together with multiplier 31, starting from noteId, so field
        // order affects the result. Every field is dereferenced, so all of them must be non-null
        // here.
        return this.body.hashCode() + ((this.lastModified.hashCode() + ((this.dateCreated.hashCode() + ((this.title.hashCode() + ((this.category.hashCode() + (this.noteId.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder builder = StringUtils.builder("Note(id=");
        builder.append(this.noteId);
        builder.append(", category=");
        builder.append(this.category);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", dateCreated=");
        builder.append(this.dateCreated);
        builder.append(", lastModified=");
        builder.append(this.lastModified);
        builder.append(", body=");
        builder.append(this.body);
        builder.append(')');
        return builder.toString();
    }
}

/*
 * Runnable that, when run, deletes every note whose id is in its list, through the repository's
 * DAO, on the calling thread.
 */
package app.notes.repository;

import java.util.List;
import java.util.UUID;

public final class DeleteNotesTask implements Runnable {
    public final NoteRepository repository;
    public final List<UUID> ids;

    @Override
    public final void run() {
        this.repository.dao.delete(this.ids);
    }

    public DeleteNotesTask(NoteRepository repository, List<UUID> ids) {
        this.repository = repository;
        this.ids = ids;
    }
}

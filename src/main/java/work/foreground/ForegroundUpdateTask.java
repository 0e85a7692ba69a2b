/*
 * Looks up one work entry by id through the DAO returned by database.p(). When the entry exists
 * and has constraints it is recorded in the dispatcher: g maps the id to it, h gains it, and h is
 * passed to i.b. Missing or unconstrained entries change nothing, and a DAO that is not a
 * WorkEntryDaoImpl makes the cast throw.
 */
package work.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import work.model.WorkEntry;
import work.model.WorkEntryDao;
import work.model.WorkEntryDaoImpl;

/**
 * Starts tracking the constraints of a work entry in the foreground dispatcher.
 */
public final class ForegroundUpdateTask implements Runnable {
    public final SystemForegroundDispatcher processor;
    public final WorkDatabase database;
    public final String workSpecId;

    @Override
    public final void run() {
        WorkEntryDao workSpecDao = database.p();
        String id = workSpecId;
        WorkEntry workSpec = ((WorkEntryDaoImpl) workSpecDao).getEntry(id);
        if (workSpec != null && workSpec.hasConstraints()) {
            // All three updates hold the dispatcher's lock d, so no other code taking that lock
            // runs between them.
            synchronized (processor.d) {
                processor.g.put(workSpecId, workSpec);
                processor.h.add(workSpec);
                SystemForegroundDispatcher dispatcher = processor;
                dispatcher.i.b(dispatcher.h);
            }
        }
    }

    public ForegroundUpdateTask(SystemForegroundDispatcher processor, WorkDatabase database, String workSpecId) {
        this.processor = processor;
        this.database = database;
        this.workSpecId = workSpecId;
    }

}

/*
 * Writes Project entities into an ObjectBox store in a single collect call. The elements list goes
 * through a converter, null values are skipped with property id 0, and the id the store returns is
 * written back to the Project's pId. ProjectCursorFactory makes one such cursor per transaction.
 */
package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.ListElementStyleObjectBoxConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.List;

import io.objectbox.internal.CursorFactory;

public final class ProjectCursor extends Cursor {
    public static final int elementsProp = 5;
    public static final int formatVersionProp = 6;
    public static final int timeProp = 3;
    public static final int versionProp = 7;
    public static final int localUriProp = 4;
    public final ListElementStyleObjectBoxConverter elementStyleConverter;
    public static final ProjectEntityInfo.ProjectIdGetter projectProperties = ProjectEntityInfo.idGetter;

    @Override
    public final long getId(final Object o) {
        return ((Project) o).getPId();
    }

    @Override
    public final long put(final Object o) {
        Project project = (Project) o;
        List<Element> elements = project.getElements();
        int elementsPropId = elements != null ? elementsProp : 0;
        String localUri = project.getLocalUri();
        int localUriPropId = localUri != null ? localUriProp : 0;
        // Flag 3 combines the opening flag 1 and the finishing flag 2, because every Project
        // property fits one collect313311 call; a pId of 0 makes the store assign a new id.
        long collect = Cursor.collect313311(cursor, project.getPId(), 3, elementsPropId,
                elementsPropId != 0 ? elementStyleConverter.convertToDatabaseValue(elements) : null, localUriPropId,
                localUri, 0, null, 0, null, timeProp, project.getTime(), versionProp, project.getVersion(),
                formatVersionProp, project.getFormatVersion(), 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Storing the returned id makes the next put of this Project update its row.
        project.setPId(collect);
        return collect;
    }

    public static final class ProjectCursorFactory implements CursorFactory<Project> {
        @Override
        public final Cursor<Project> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreAlias) {
            return new ProjectCursor(tx, cursorHandle, boxStoreAlias);
        }
    }


    public ProjectCursor(Transaction transaction, long cursorHandle, BoxStore boxStoreAlias) {
        super(transaction, cursorHandle, ProjectEntityInfo.INSTANCE, boxStoreAlias);
        elementStyleConverter = new ListElementStyleObjectBoxConverter();
    }
}

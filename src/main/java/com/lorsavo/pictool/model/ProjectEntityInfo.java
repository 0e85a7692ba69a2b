/*
 * Describes the Project entity to ObjectBox: a singleton, its six properties, the id property pId
 * and an id getter. INSTANCE comes before the Property fields that take it as owner, and the array
 * is filled last in the static block. Ordinals match array indices, starting with pId at 0.
 */
package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.ListElementStyleObjectBoxConverter;

import java.util.List;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox 实体
 */
public final class ProjectEntityInfo implements EntityInfo<Project> {

    public static final ProjectCursor.ProjectCursorFactory cursorFactory = new ProjectCursor.ProjectCursorFactory();

    public static final ProjectIdGetter idGetter = new ProjectIdGetter();

    public static final ProjectEntityInfo INSTANCE = new ProjectEntityInfo();

    /**
     * Ordinals start at 1 here because ordinal 0 is pId, created in the static block.
     */
    public static final Property<Project> formatVersion = new Property<>(INSTANCE, 1, 6, int.class, "formatVersion");

    public static final Property<Project> time = new Property<>(INSTANCE, 2, 3, long.class, "time");

    public static final Property<Project> version = new Property<>(INSTANCE, 3, 7, long.class, "version");

    /**
     * elements stores a List through ListElementStyleObjectBoxConverter.
     */
    public static final Property<Project> elements = new Property<>(INSTANCE, 4, 5, String.class, "elements", false, "elements", ListElementStyleObjectBoxConverter.class, List.class);

    /**
     * Ordinal 5 is the last index of the six-entry array.
     */
    public static final Property<Project> localUri = new Property<>(INSTANCE, 5, 4, String.class, "localUri");

    public static final Property<Project>[] __ALL_PROPERTIES;

    static {
        // the id property is only listed in the property array
        Property<Project> pId = new Property<>(INSTANCE, 0, 1, long.class, "pId", true, "pId");
        // pId must stay first: its ordinal is 0, and getIdProperty returns index 0.
        __ALL_PROPERTIES = new Property[] {
            pId,
            formatVersion,
            time,
            version,
            elements,
            localUri
        };
    }

    @Override
    public Property<Project>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Project> getEntityClass() {
        return Project.class;
    }

    @Override
    public String getEntityName() {
        return "Project";
    }

    @Override
    public CursorFactory<Project> getCursorFactory() {
        return cursorFactory;
    }

    @Override
    public String getDbName() {
        return "Project";
    }

    @Override
    public Property<Project> getIdProperty() {
        // Index 0 is pId, the only property built with the id flag set.
        return __ALL_PROPERTIES[0];
    }

    @Override
    public int getEntityId() {
        // Model entity id; Meme uses 3 and Sticker uses 4.
        return 2;
    }

    @Override
    public IdGetter<Project> getIdGetter() {
        return idGetter;
    }

    public static final class ProjectIdGetter implements IdGetter<Project> {
        @Override
        public long getId(Project object) {
            // Reads pId, matching the id property at index 0.
            return object.getPId();
        }
    }

}

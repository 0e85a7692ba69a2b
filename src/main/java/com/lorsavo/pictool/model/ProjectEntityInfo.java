package com.lorsavo.pictool.model;

import com.lorsavo.pictool.db.ListElementStyleObjectBoxConverter;

import java.util.List;

import sn.d_2;
import sn.g_2;

/**
 * ObjectBox 实体
 */
public final class ProjectEntityInfo implements d_2<Project> {

    public static final ProjectCursor.ProjectCursorFactory cursorFactory = new ProjectCursor.ProjectCursorFactory();

    public static final ProjectIdGetter idGetter = new ProjectIdGetter();

    /**
     * INSTANCE must come before the properties because each one is constructed with it. Declared
     * lower, it would be null when they read it.
     */
    public static final ProjectEntityInfo INSTANCE = new ProjectEntityInfo();

    public static final g_2<Project> formatVersion = new g_2<>(INSTANCE, 1, 6, int.class, "formatVersion");

    public static final g_2<Project> time = new g_2<>(INSTANCE, 2, 3, long.class, "time");

    public static final g_2<Project> version = new g_2<>(INSTANCE, 3, 7, long.class, "version");

    /**
     * elements stores a List through ListElementStyleObjectBoxConverter. It and localUri both pass
     * 5 as their first int, through different constructors.
     */
    public static final g_2<Project> elements = new g_2<>(INSTANCE, 5, "elements", "elements", ListElementStyleObjectBoxConverter.class, List.class);

    public static final g_2<Project> localUri = new g_2<>(INSTANCE, 5, 4, String.class, "localUri");

    public static final g_2<Project>[] __ALL_PROPERTIES;

    static {
        // the id property is only listed in the property array
        g_2<Project> pId = new g_2<>(INSTANCE, 0, 1, "pId", "pId");
        // pId leads the array, ahead of the public properties, in slot 0.
        __ALL_PROPERTIES = new g_2[] {
            pId,
            formatVersion,
            time,
            version,
            elements,
            localUri
        };
    }

    @Override
    public g_2<Project>[] B() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Class<Project> D() {
        return Project.class;
    }

    @Override
    public String E() {
        return "Project";
    }

    @Override
    public un.a_2<Project> F() {
        return cursorFactory;
    }

    @Override
    public int L() {
        return 2;
    }

    @Override
    public un.b_2<Project> l() {
        return idGetter;
    }

    /**
     * The id is read from getPId. An argument that is not a Project fails the cast with
     * ClassCastException.
     */
    public static final class ProjectIdGetter implements un.b_2 {
        @Override
        public long a(Object object) {
            return ((Project) object).getPId();
        }
    }

}

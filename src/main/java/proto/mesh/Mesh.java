/*
 * Defines a protobuf-lite message whose behaviour is chosen in dynamicMethod by the ordinal of the
 * requested operation. One default instance is created and registered when the class loads, and
 * both the builder and the lazily created parser start from it.
 */
package proto.mesh;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Mesh extends GeneratedMessageLite<Mesh, Mesh.Builder> implements MessageLiteOrBuilder {
    public static final Mesh DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER = null;

    public static final class Builder extends GeneratedMessageLite.Builder<Mesh, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Mesh.DEFAULT_INSTANCE);
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Reports the message as already initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Builds the schema from the default instance and the listed field names, in the
                // order shown.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "mesh_", "poseTransformMatrix_"});
            case 3:
                return new Mesh();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Uses double-checked locking on the volatile field, so at most one parser is
                // published even under concurrent first calls.
                GeneratedMessageLite.DefaultInstanceBasedParser parser = PARSER;
                if (parser == null) {
                    synchronized (Mesh.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other operation is rejected.
                throw new UnsupportedOperationException();
        }
    }

    static {
        Mesh defaultInstance = new Mesh();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration lets the runtime look up the default instance by class before any parsing
        // happens.
        GeneratedMessageLite.registerDefaultInstance(Mesh.class, defaultInstance);
    }
}

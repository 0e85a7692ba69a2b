package proto.mesh;

import app.codec.LiteMessage;
import app.codec.MemeTagViewModel;
import app.codec.MessageInfo;

public final class Mesh extends LiteMessage<Mesh, Mesh.Builder> implements MemeTagViewModel {
    public static final Mesh DEFAULT_INSTANCE;
    public static volatile LiteMessage.DefaultParser PARSER = null;

    public static final class Builder extends LiteMessage.BaseBuilder<Mesh, Builder> implements MemeTagViewModel {
        public Builder() {
            super(Mesh.DEFAULT_INSTANCE);
        }
    }

    @Override // app.codec.LiteMessage
    public final Object handleOperation(LiteMessage.Operation method, Object arg) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "mesh_", "poseTransformMatrix_"});
            case 3:
                return new Mesh();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                LiteMessage.DefaultParser parser = PARSER;
                if (parser == null) {
                    synchronized (Mesh.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        Mesh defaultInstance = new Mesh();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(Mesh.class, defaultInstance);
    }
}

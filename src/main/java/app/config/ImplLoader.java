package app.config;

import app.codec.GeneratedImpl;

public final class ImplLoader {
    public static final ImplProvider implementation;
    public static final LiteRegistry registry = new LiteRegistry();

    static {
        // This stays null if loading, constructing or casting the generated class throws, so
        // callers must handle a null implementation.
        ImplProvider prov = null;
        try {
            // Reading a static field loads the generated class before it is instantiated.
            int marker = GeneratedImpl.marker;
            Class<?> generated = GeneratedImpl.class;
            prov = (ImplProvider) generated.getDeclaredConstructor().newInstance();
        } catch (Exception ignored) {}
        implementation = prov;
    }
}

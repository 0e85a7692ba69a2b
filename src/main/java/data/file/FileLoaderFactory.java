package data.file;

import java.io.File;
import java.io.IOException;

import t7.h_2;
import t7.j_2;

import v7.w_2;

/**
 * Hands the File model back, wrapped as a resource. Width, height and options are ignored.
 */
public final class FileLoaderFactory implements j_2 {

    @Override
    public final w_2 b(Object model, int width, int height, h_2 options) throws IOException {
        // A model that is not a File throws ClassCastException here.
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public final boolean a(Object model, h_2 options) throws IOException {
        // Accepts every model, whatever its type.
        return true;
    }
}

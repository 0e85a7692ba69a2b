/*
 * Glide decoder that wraps a File model in a FileResource without reading the file; width, height
 * and options are ignored.
 */
package data.file;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class FileLoaderFactory implements ResourceDecoder {

    @Override
    public final Resource decode(Object model, int width, int height, Options options) throws IOException {
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(Object model, Options options) throws IOException {
        // Accepts every model, so decode relies on the model being a File.
        return true;
    }
}

/*
 * Stand-in for com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation (Glide WebP
 * integration): applies a bitmap transformation to the frame of a WebpDrawable.
 */
package com.bumptech.glide.integration.webp.decoder;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

import java.security.MessageDigest;

public class WebpDrawableTransformation implements Transformation<WebpDrawable> {
    private final Transformation<Bitmap> wrapped;

    public WebpDrawableTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource<WebpDrawable> transform(Context context, Resource<WebpDrawable> resource, int outWidth, int outHeight) {
        WebpDrawable drawable = resource.get();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        Bitmap frame = drawable.getFirstFrame();
        Resource<Bitmap> transformed = wrapped.transform(context, new BitmapResource(frame, pool), outWidth, outHeight);
        if (transformed.get() == frame) {
            return resource;
        }
        // Unlike the Glide WebP integration, which sets the transformation on the same drawable so
        // that every frame is transformed, this stub returns a new drawable that holds only the
        // transformed first frame.
        WebpDrawable result = new WebpDrawable(transformed.get());
        return new DrawableResource<WebpDrawable>(result) {
            @Override
            public Class<WebpDrawable> getResourceClass() {
                return WebpDrawable.class;
            }

            @Override
            public int getSize() {
                return result.getFirstFrame().getAllocationByteCount();
            }

            @Override
            public void recycle() {
                transformed.recycle();
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebpDrawableTransformation && wrapped.equals(((WebpDrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }
}

package app.cache;

import android.content.Context;

/**
 * Disk cache factory backed by an InternalCacheDirectory for the given context.
 */
public final class InternalCacheFactory extends DiskCacheFactory {

  public InternalCacheFactory(Context context) {
    super(new InternalCacheDirectory(context));
  }
}

/*
 * Singleton holding the application Context for the engine; init must be called before any
 * consumer, such as U2NetModule's static setup, reads getMContext.
 */
package com.lorsavo.engine;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class EngineLib {
  public static final EngineLib INSTANCE;
  public static Context mContext;

  /**
   * Throws an uninitialized-property error when neither init nor setMContext has run.
   */
  public final Context getMContext() {
    Object context = mContext;
    if (context != null) {
      return (Context) context;
    } else {
      String propertyName = "mContext";
      Intrinsics.throwUninitializedPropertyAccessException(propertyName);
      // Never reached, since the preceding call always throws.
      throw null;
    }
  }

  public final void init(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    mContext = context;
  }

  public final void setMContext(Context context) {
    Intrinsics.checkNotNullParameter(context, "<set-?>");
    mContext = context;
  }

  private EngineLib() {}

  static {
    EngineLib instance = new EngineLib();
    INSTANCE = instance;
  }
}

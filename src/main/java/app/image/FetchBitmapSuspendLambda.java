/*
 * Runs one bitmap download as a coroutine body with no suspension points: invokeSuspend blocks its
 * thread on a Glide future until the image arrives. create and invoke each build a new instance
 * that carries the same url and size and is bound to the given continuation; invoke runs the body
 * at once with Unit. Any failure, including a missing application context, is printed and turned
 * into a null result instead of an exception.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import appcontext.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestFutureTarget;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads {@link #url} as a bitmap of {@link #size} pixels, or yields null on failure.
 */
@DebugMetadata(c = "com.lorsavo.pictool.image.ImageLib$fetchBitmap$2", f = "ImageLib.kt", l = {}, m = "invokeSuspend")
public final class FetchBitmapSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    // Used as both target width and height, so the bitmap is requested at size by size pixels.
    public final int size;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failure; because the body has
        // no suspension points, this checks only the initial value.
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = null;
        try {

            Context context = AppContextHolder.context;
            // An unset context throws UninitializedPropertyAccessException, which the catch below
            // turns into a null result, so the throw null line is never reached.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            BaseRequestOptions urlLoader = Glide.with(context).asBitmap();
            // TimeUnit converts 60 seconds to 60000 ms, the int millisecond value passed as the
            // Glide timeout option.
            RequestBuilder requestBuilder = ((RequestBuilder) urlLoader.set(HttpGlideUrlLoader.TIMEOUT, Integer.valueOf((int) TimeUnit.SECONDS.toMillis(60)))).load(url);
            int i = size;
            RequestFutureTarget target = (RequestFutureTarget) requestBuilder.submit(i, i);
            // get() blocks the calling thread until Glide delivers the bitmap or reports a
            // failure.
            bitmap = (Bitmap) target.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {

        return (Continuation<Unit>) (Continuation) new FetchBitmapSuspendLambda(url, size, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p1 = (CoroutineScope) p1;
        p2 = (Continuation) p2;
        // The scope argument is not used; the new instance runs its body directly with Unit as the
        // resume value.
        return new FetchBitmapSuspendLambda(url, size, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    public FetchBitmapSuspendLambda(String url, int size, Continuation<? super FetchBitmapSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.size = size;
    }
}

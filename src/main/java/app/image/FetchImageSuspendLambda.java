/*
 * Runs one image download as a coroutine body that blocks on a Glide future for the downloaded
 * file and then copies that file to the target. The result is a Boolean: true only after the copy
 * finishes, and false when any step throws, with the stack trace printed. create and invoke build
 * a new instance with the same url and file, bound to the given continuation; invoke runs the body
 * at once.
 */
package app.image;

import android.content.Context;

import appcontext.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.RequestOptions;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Copies the cached download of {@link #url} to {@link #file}; yields whether that worked.
 */
@DebugMetadata(c = "com.lorsavo.pictool.image.ImageLib$fetchImage$2", f = "ImageLib.kt", l = {}, m = "invokeSuspend")
public final class FetchImageSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String url;

    // The destination of the copy; it must not already exist, because the copy below does not
    // overwrite.
    public final File file;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean success = false;
        try {
            Context context = AppContextHolder.context;
            // A missing context throws UninitializedPropertyAccessException, which the catch turns
            // into a false result.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            RequestManager requestManager = Glide.with(context);
            RequestBuilder requestBuilder = requestManager.as(File.class);
            // The shared options skip the memory cache; Glide builds them once and reuses them.
            BaseRequestOptions urlLoader = requestBuilder.apply(RequestOptions.skipMemoryCacheOf(true));
            // submit() with no size requests the file as downloaded, the timeout is 60000 ms, and
            // get() blocks until the download ends or fails.
            RequestFutureTarget target = (RequestFutureTarget) ((RequestBuilder) urlLoader.set(HttpGlideUrlLoader.TIMEOUT, Integer.valueOf((int) TimeUnit.SECONDS.toMillis(60)))).load(url).submit();
            File downloaded = (File) target.get();
            // A null file throws NullPointerException here, which is caught and reported as false.
            Intrinsics.checkNotNullExpressionValue(downloaded, "file");
            // With overwrite set to false, copyTo throws FileAlreadyExistsException when the
            // target exists, which gives false; 8192 is the copy buffer size in bytes.
            FilesKt.copyTo(downloaded, file, false, 8192);
            success = true;
        } catch (Exception e) {

            e.printStackTrace();

        }

        return success;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new FetchImageSuspendLambda(url, file, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        p1 = (CoroutineScope) p1;
        p2 = (Continuation) p2;
        // The scope argument is not used; the body runs directly with Unit as its resume value.
        return new FetchImageSuspendLambda(url, file, (Continuation) p2).invokeSuspend(Unit.INSTANCE);
    }

    public FetchImageSuspendLambda(String url, File file, Continuation<? super FetchImageSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.url = url;
        this.file = file;
    }
}

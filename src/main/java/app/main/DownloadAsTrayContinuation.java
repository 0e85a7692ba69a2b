/*
 * Carries the suspended state of StickerDownloadKt.downloadAsTray between suspension and
 * resumption.
 */
package app.main;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsavo.pictool.util.ImageFileUtilKt", f = "ImageFileUtil.kt", l = {68}, m = "downloadAsTray")
public final class DownloadAsTrayContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public File file;

    public DownloadAsTrayContinuation(Continuation<? super DownloadAsTrayContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value and sets the sign bit of label. It then calls downloadAsTray
        // again with this continuation and a null first argument.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return StickerDownloadKt.downloadAsTray(null, this);
    }
}

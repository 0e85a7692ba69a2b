/*
 * Adapts MediaBucketLoader's image-and-video selection to a Function1. It produces the per-bucket
 * WHERE clause that buildBucketList passes to its count query.
 */
package app.media.selection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to MediaBucketLoader.getSelectionImageAndVideoByBucketId
public final class SelectionImageAndVideoQuery extends FunctionReferenceImpl implements Function1 {
    public SelectionImageAndVideoQuery(MediaBucketLoader mediaBucketLoader) {
        super(1, mediaBucketLoader, MediaBucketLoader.class, "getSelectionImageAndVideoByBucketId", "getSelectionImageAndVideoByBucketId(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String bucketId = (String) obj;
        Intrinsics.checkNotNullParameter(bucketId, "p1");
        // The loader is only null-checked, never used. For bucket id "42" the result is
        // "(media_type=1 OR media_type=3) AND bucket_id=42".
        Objects.requireNonNull((MediaBucketLoader) this.receiver);
        return "(media_type=1 OR media_type=3) AND bucket_id=" + bucketId;
    }
}

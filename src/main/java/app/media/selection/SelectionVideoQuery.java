/*
 * Adapts MediaBucketLoader's video selection to a Function1 that returns the WHERE clause for one
 * bucket's count query.
 */
package app.media.selection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to MediaBucketLoader.getSelectionVideoByBucketId
public final class SelectionVideoQuery extends FunctionReferenceImpl implements Function1 {
    public SelectionVideoQuery(MediaBucketLoader mediaBucketLoader) {
        super(1, mediaBucketLoader, MediaBucketLoader.class, "getSelectionVideoByBucketId", "getSelectionVideoByBucketId(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String bucketId = (String) obj;
        Intrinsics.checkNotNullParameter(bucketId, "p1");
        // Gives the same string as SelectionImageQuery, with no media_type filter. The queried uri
        // decides what is counted, and bucket "42" gives "bucket_id=42".
        Objects.requireNonNull((MediaBucketLoader) this.receiver);
        return "bucket_id=" + bucketId;
    }
}

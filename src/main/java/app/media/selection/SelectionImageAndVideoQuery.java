package app.media.selection;

import g8.Intrinsics;

import java.util.Objects;

import xp.Function1;

import yp.h_2;

// Function reference to MediaBucketLoader.getSelectionImageAndVideoByBucketId
public final class SelectionImageAndVideoQuery extends h_2 implements Function1 {
    /**
     * Binds this function object to the loader so it can be passed where a String to String
     * function is expected.
     */
    public SelectionImageAndVideoQuery(MediaBucketLoader mediaBucketLoader) {
        super(mediaBucketLoader, "getSelectionImageAndVideoByBucketId", "getSelectionImageAndVideoByBucketId(Ljava/lang/String;)Ljava/lang/String;");
    }

    @Override
    public final Object invoke(Object obj) {
        String bucketId = (String) obj;
        Intrinsics.j(bucketId, "p1");
        Objects.requireNonNull((MediaBucketLoader) this.b);
        // The parentheses keep the OR inside, so the bucket_id condition limits both media types.
        return "(media_type=1 OR media_type=3) AND bucket_id=" + bucketId;
    }
}

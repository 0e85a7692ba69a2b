package app.media.selection;

import g8.Intrinsics;

import java.util.Objects;

import xp.Function1;

import yp.h_2;

// Function reference to MediaBucketLoader.getSelectionVideoByBucketId
public final class SelectionVideoQuery extends h_2 implements Function1 {
    public SelectionVideoQuery(MediaBucketLoader mediaBucketLoader) {
        super(mediaBucketLoader, "getSelectionVideoByBucketId", "getSelectionVideoByBucketId(Ljava/lang/String;)Ljava/lang/String;");
    }

    @Override
    public final Object invoke(Object obj) {
        String bucketId = (String) obj;
        Intrinsics.j(bucketId, "p1");
        Objects.requireNonNull((MediaBucketLoader) this.b);
        // Filters by bucket only, so any restriction to videos depends on the uri this selection
        // is queried against.
        return "bucket_id=" + bucketId;
    }
}

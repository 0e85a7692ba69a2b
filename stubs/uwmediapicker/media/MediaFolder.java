/* Stand-in for GalleryMediaBucketModel of UwMediaPicker (not served): one gallery folder with its cover and count. */
package media;

public final class MediaFolder {
    public final String bucketId;
    public final String bucketName;
    public final String bucketCoverImagePath;
    public final int mediaCount;

    public MediaFolder(String bucketId, String bucketName, String bucketCoverImagePath, int mediaCount) {
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.bucketCoverImagePath = bucketCoverImagePath;
        this.mediaCount = mediaCount;
    }

    @Override
    public String toString() {
        return "MediaFolder(" + bucketName + ", " + mediaCount + ")";
    }
}

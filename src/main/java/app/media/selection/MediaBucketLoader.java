/*
 * Builds a media folder list from a cursor of media rows. buildBucketList groups rows by bucket_id
 * and takes each folder's cover path from the first row met in a backward walk. It counts each
 * bucket with a second query whose selection comes from a supplied function, such as
 * SelectionImageQuery. The method takes ownership of the cursor and closes it before returning.
 */
package app.media.selection;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import media.MediaFolder;

import kotlin.jvm.functions.Function1;

public final class MediaBucketLoader {

    /**
     * Supplies the ContentResolver for the per-bucket count queries.
     */
    public final Context context;

    // Walks the cursor from the end, keeping one entry per bucket whose file still exists
    public final ArrayList<MediaFolder> buildBucketList(Cursor cursor, Uri uri, final Function1<? super String, String> selectionBuilder) {
        ArrayList<MediaFolder> bucketList = new ArrayList<>();
        final HashSet<String> seenBuckets = new HashSet<>();
        // Walking backward makes the last row of each bucket, in the caller's order, its cover.
        // For example, rows A, B, A from first to last give folder A (path from the third row) and
        // then folder B.
        if (cursor != null && cursor.moveToLast()) {
            do {
                // Thread.interrupted also clears the flag. The cursor is closed and an empty list
                // returned, so a cancelled load yields no partial result.
                if (Thread.interrupted()) {
                    cursor.close();
                    return new ArrayList<>();
                }
                final int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                String bucketId = cursor.getString(bucketIdIndex);
                if (!seenBuckets.contains(bucketId)) {
                    // The bucket is marked seen before its file check. If the first-met file is
                    // gone, the whole bucket is dropped, even when earlier rows point to existing
                    // files.
                    seenBuckets.add(bucketId);
                    final int imagePathIndex = cursor.getColumnIndex("_data");
                    String bucketImagePath = cursor.getString(imagePathIndex);
                    if (new File(bucketImagePath).exists()) {
                        final int bucketNameIndex = cursor.getColumnIndex("bucket_display_name");
                        String bucketName = cursor.getString(bucketNameIndex);
                        Intrinsics.checkNotNullExpressionValue(bucketId, "bucketId");
                        String selection = selectionBuilder.invoke(bucketId);
                        // The count stays 0 when the query returns null or throws.
                        int count = 0;
                        try {
                            // Sorting by date_added does not change getCount; this cursor is only
                            // counted and then closed.
                            Cursor cursorAddSelection = this.context.getContentResolver().query(uri, null, selection, null, "date_added");
                            Integer countVal = cursorAddSelection != null ? Integer.valueOf(cursorAddSelection.getCount()) : null;
                            if (countVal == null || cursorAddSelection.getCount() < 0) {
                                if (cursorAddSelection != null) {
                                    cursorAddSelection.close();
                                }
                            } else {
                                count = cursorAddSelection.getCount();
                                cursorAddSelection.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        bucketList.add(new MediaFolder(bucketId, bucketName, bucketImagePath, count));
                    }
                }
            } while (cursor.moveToPrevious());
        }
        // Covers the normal path; a null cursor yields an empty list.
        if (cursor != null) {
            cursor.close();
        }
        return bucketList;
    }

    public MediaBucketLoader(Context context) {
        this.context = context;
    }
}

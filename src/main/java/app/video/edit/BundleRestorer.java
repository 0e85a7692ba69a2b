/*
 * Rebuilds ExoPlayer values from Bundles and picks the type by kind: 2 gives Player.Commands, 3
 * gives Tracks, and any other value gives VideoSize. Each type falls back to an empty or default
 * value when a key is missing. apply separately reads a Long from a Cursor.
 */
package app.video.edit;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public final class BundleRestorer implements Bundleable.Creator {

    /**
     * Both shared instances use kinds that reach the default branch, so they restore VideoSize.
     */
    public static final BundleRestorer FIRST_KIND = new BundleRestorer(0);
    public static final BundleRestorer SECOND_KIND = new BundleRestorer(1);
    public final int kind;

    public BundleRestorer(int kind) {
        this.kind = kind;
    }

    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Reads column 0 of the next row as a boxed Long; an exhausted or empty cursor yields
        // null, and each call advances the cursor by one row.
        return !cursor.moveToNext() ? null : cursor.getLong(0);
    }

    private static final int FIELD_VOLUME = 0;

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        switch (kind) {
            case 2:
                // Integer.toString(0, 36) is "0", the same key Util.intToStringMaxRadix(0)
                // produces, so both lookup styles read the same entry.
                ArrayList<Integer> ids = bundle.getIntegerArrayList(Integer.toString(FIELD_VOLUME, 36));
                if (ids == null) {
                    return Player.Commands.EMPTY;
                }
                Player.Commands.Builder builder = new Player.Commands.Builder();
                for (int i = 0; i < ids.size(); i++) {
                    builder.add(ids.get(i));
                }
                return builder.build();
            case 3:
                ArrayList<Bundle> array = bundle.getParcelableArrayList(Integer.toString(FIELD_VOLUME, 36));
                return new Tracks(array == null ? ImmutableList.of() : BundleableUtil.fromBundleList(Tracks.Group.CREATOR, array));
            default:
                // Missing keys fall back to width 0, height 0, rotation 0 and pixel ratio 1, so an
                // empty Bundle gives a 0x0 size with square pixels.
                return new VideoSize(
                        bundle.getInt(Util.intToStringMaxRadix(0), 0),
                        bundle.getInt(Util.intToStringMaxRadix(1), 0),
                        bundle.getInt(Util.intToStringMaxRadix(2), 0),
                        bundle.getFloat(Util.intToStringMaxRadix(3), 1));
        }
    }
}

/*
 * Click listener that restarts the activity's video from the beginning by seeking the player to 0
 * ms and setting it to play when ready.
 */
package app.rennorel;

import android.view.View;

import com.lorsavo.meida.video.RennoRelActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {
    public final RennoRelActivity activity;

    public PickerClickListener(RennoRelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RennoRelActivity activity = this.activity;
        int i = RennoRelActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getPlayer().seekTo(0L);
        // Playback starts once the player is ready again after the seek.
        activity.getPlayer().setPlayWhenReady(true);
    }
}

package app.meme;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ralsanor.photoeditor.features.puzzle.PuzzleView;

/**
 * One adapter for several callback interfaces; each method casts target to its own type, so target
 * must fit the interface used.
 */
public final class TaskCallbackAdapter implements
    androidx.appcompat.widget.p0_2.a_2,
    SuccessContinuation, PuzzleView.b_2, com.whensunset.sticker.d_2.a_2 {
    public final Object target;

    public TaskCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        com.whensunset.sticker.d_2 stickerOwner = (com.whensunset.sticker.d_2) this.target;
        com.whensunset.sticker.d_2.b_2 item = (com.whensunset.sticker.d_2.b_2) value;
        cn.g_2 holder = stickerOwner.i;
        item.k();
    }

    @Override
    public final Task then(Object value) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchHandler = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        tj.e_2 settings = (tj.e_2) value;
        int[] durations = com.google.firebase.remoteconfig.internal.a_2.k;
        return Tasks.forResult(fetchHandler);
    }
}

/*
 * Handles taps on effect rows by moving the adapter's selection and, if a listener is set, handing
 * the tapped effect's value to the editor's player.
 */
package app.effect.ui;

import android.view.View;

import com.cgfay.media.CainMediaPlayer;
import com.cgfay.video.bean.EffectType;

import app.video.edit.VideoEditor;

public final class EffectClickListener implements View.OnClickListener {
    public final EffectAdapter adapter;
    public final int position;

    @Override
    public void onClick(View v) {
        // A repeat tap on the selected row returns early, so the player is not called again for
        // the same effect.
        if (adapter.selectedPosition == position) {
            return;
        }
        int lastPosition = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(lastPosition, 0);
        adapter.notifyItemChanged(position, 0);
        if (adapter.listener != null) {
            EffectType effect = adapter.items.get(position);
            // Apply the chosen effect to the editor's player
            CainMediaPlayer player = ((VideoEditor.EffectSelectListener) adapter.listener).this$0.player;
            if (player != null) {
                player.b(effect.c);
            }
        }
    }

    public EffectClickListener(EffectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}

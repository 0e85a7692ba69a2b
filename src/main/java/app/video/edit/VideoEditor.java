package app.video.edit;

import android.content.Context;

import com.cgfay.media.CainMediaPlayer;

import app.effect.ui.CategoryAdapter;
import app.effect.ui.EffectAdapter;

/**
 * The effect lists of the video editor: a category tab fills effectAdapter with that category's
 * effects, and a tapped effect is applied to player.
 */
public final class VideoEditor {
    public final CategoryAdapter categoryAdapter;
    public final EffectAdapter effectAdapter;
    public CainMediaPlayer player;

    public VideoEditor(Context context, CainMediaPlayer player) {
        this.player = player;
        categoryAdapter = new CategoryAdapter(context);
        categoryAdapter.listener = new CategorySelectListener(this);
        // The filter tab is selected first, so its effects are listed before any tap.
        effectAdapter = new EffectAdapter(context, EffectRepository.getInstance().filterEffects);
        effectAdapter.listener = new EffectSelectListener(this);
    }

    public static final class CategorySelectListener implements CategoryAdapter.OnCategorySelectedListener {
        public final VideoEditor this$0;

        public CategorySelectListener(VideoEditor editor) {
            this.this$0 = editor;
        }
    }

    public static final class EffectSelectListener implements EffectAdapter.OnItemSelectedListener {
        public final VideoEditor this$0;

        public EffectSelectListener(VideoEditor editor) {
            this.this$0 = editor;
        }
    }
}

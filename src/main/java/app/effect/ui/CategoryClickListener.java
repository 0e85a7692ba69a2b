/*
 * Handles taps on category rows by moving the adapter's selection and, when a listener is set,
 * loading the matching effect list into the editor's effect adapter.
 */
package app.effect.ui;

import android.view.View;

import com.cgfay.video.bean.EffectMimeType;

import java.util.List;

import app.video.edit.EffectRepository;
import app.video.edit.VideoEditor;

public final class CategoryClickListener implements View.OnClickListener {
  public final CategoryAdapter adapter;
  public final int position;

  public CategoryClickListener(CategoryAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    // Tapping the row that is already selected does nothing, so the effect list is not reloaded.
    if (adapter.selectedIndex == position) {
      return;
    }
    int lastIndex = adapter.selectedIndex;
    adapter.selectedIndex = position;
    // Both the old and the new row are rebound so their text colours swap. The payload is ignored
    // because CategoryAdapter overrides only the two-argument onBindViewHolder.
    adapter.notifyItemChanged(lastIndex, 0);
    adapter.notifyItemChanged(position, 0);
    if (adapter.listener != null) {
      EffectMimeType category = adapter.categories.get(position);
      // Show the effects of the chosen category in the editor's effect list
      VideoEditor.CategorySelectListener listener = (VideoEditor.CategorySelectListener) adapter.listener;
      if (category == EffectMimeType.FILTER) {
        listener.this$0.effectAdapter.setItems((List) EffectRepository.getInstance().filterEffects);
      } else if (category == EffectMimeType.MULTIFRAME) {
        listener.this$0.effectAdapter.setItems((List) EffectRepository.getInstance().multiFrameEffects);
      } else if (category == EffectMimeType.TRANSITION) {
        listener.this$0.effectAdapter.setItems((List) EffectRepository.getInstance().transitionEffects);
      } else {
        // TIME, or any category not matched above, passes null, which setItems turns into an empty
        // list.
        listener.this$0.effectAdapter.setItems(null);
      }
    }
  }
}

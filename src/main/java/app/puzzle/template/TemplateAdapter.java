package app.puzzle.template;

import android.content.Context;

import app.suggest.KeyedSuggestionAdapter;
import callback.ItemCallback;
import model.Template;
import style.TemplateStyle;

import java.util.List;

/**
 * Adapter for template suggestions that also holds the currently selected style and the click and
 * long-click callbacks.
 */
public final class TemplateAdapter
        extends KeyedSuggestionAdapter<Long, model.Template, Template.TemplateItem> {

    public TemplateStyle selected;

    public ItemCallback<model.Template> clickListener;

    public ItemCallback<model.Template> longClickListener;

    public TemplateAdapter(Context context, List<model.Template> values,
                           TemplateStyle selected) {
        super(context, values);
        this.selected = selected;
        notifyDataSetChanged();
    }


    /**
     * Replaces the selected style and redraws every row, because any row may gain or lose the
     * highlight.
     */
    public final void setSelected(TemplateStyle selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}

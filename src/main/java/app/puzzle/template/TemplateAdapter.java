/*
 * A keyed suggestion adapter, keyed by Long, that holds a SuggestionItemResources selection and
 * two listener fields. The constructor and setSelected both store the selection and then call
 * notifyDataSetChanged, so every bound row redraws against it.
 */
package app.puzzle.template;

import android.content.Context;

import app.suggest.KeyedSuggestionAdapter;
import com.torvefen.persistentsearchview.SuggestionItemResources;

import java.util.List;

public final class TemplateAdapter
        extends KeyedSuggestionAdapter<Long, qk.a_2, qk.a_2.a_3> {

    public SuggestionItemResources selected;

    public j7.c_2<qk.a_2> clickListener;

    public j7.c_2<qk.a_2> longClickListener;

    public TemplateAdapter(Context context, List<qk.a_2> values,
                           SuggestionItemResources selected) {
        super(context, values);
        this.selected = selected;
        notifyDataSetChanged();
    }


    public final void setSelected(SuggestionItemResources selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}

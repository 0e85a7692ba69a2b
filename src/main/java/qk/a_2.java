/*
 * Adapts one suggestion for the persistent search list. a() gives the row a long key, and b()
 * fills an a_3 holder with the text, the colours and the remove button.
 */
package qk;

import android.view.View;
import android.widget.TextView;

import com.lorsavo.pictool.R;
import com.torvefen.persistentsearchview.SuggestionItemResources;

/**
 * A suggestion row: a is the suggestion (uk.a_2), keyed by its type and text. Recent searches get
 * a remove button.
 */
public final class a_2 implements l7.a_2, m7.c_2 {
    public static final String TYPE_RECENT_SEARCH = "recent_search_suggestion";

    public final Object a;

    public a_2(uk.a_2 suggestion) {
        this.a = suggestion;
    }

    @Override
    public final Object a() {
        uk.a_2 suggestion = (uk.a_2) this.a;
        // The key is the hashCode of suggestion.a and suggestion.b joined by a newline, widened to
        // long; as a 32-bit hash, two different rows can share a key.
        return (long) (suggestion.a + '\n' + suggestion.b).hashCode();
    }

    @Override
    public final void b(l7.a_2.a_3<?> holder, Object resources) {
        a_3 itemHolder = (a_3) holder;
        uk.a_2 suggestion = (uk.a_2) this.a;
        SuggestionItemResources res = (SuggestionItemResources) resources;
        boolean recent = TYPE_RECENT_SEARCH.equals(suggestion.a);
        itemHolder.boundItem = this;
        itemHolder.e.setText(suggestion.b);
        // Without resources the views keep whatever colours they already have.
        if (res != null) {
            itemHolder.e.setTextColor(res.textColor);
            itemHolder.c.setBackgroundColor(recent ? res.recentSearchIconColor : res.searchSuggestionIconColor);
        }
        // Set both ways, so a holder recycled from a recent row does not keep its remove button on
        // another row.
        itemHolder.d.setVisibility(recent ? View.VISIBLE : View.GONE);
    }

    public static final class a_3 extends l7.a_2.a_3<a_2> {
        public final View c;
        public final View d;
        public final TextView e;

        public a_3(View itemView) {
            super(itemView);
            // Each view is looked up once per row view, when the holder is created.
            this.c = itemView.findViewById(R.id.psv_suggestion_icon);
            this.d = itemView.findViewById(R.id.psv_suggestion_remove);
            this.e = itemView.findViewById(R.id.psv_suggestion_text);
        }
    }
}

package pk;

import android.content.Context;

import java.util.List;

import app.suggest.KeyedSuggestionAdapter;

/**
 * The suggestion list's adapter: f = the colours of the rows, g = told of a click on a row,
 * h = told of a click on a row's remove button.
 */
public final class a_2 extends KeyedSuggestionAdapter<Long, qk.a_2, qk.a_2.a_3> {
    public Object f;
    public j7.c_2 g;
    public j7.c_2 h;

    public a_2(Context context, List<qk.a_2> items, Object resources) {
        super(context, items);
        this.f = resources;
    }
}

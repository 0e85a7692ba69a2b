/*
 * RecyclerView adapter over a list of suggestion items that inflates one suggestion row layout and
 * lets each item bind its holder. getItemViewType stores the item for a position in selectedItem,
 * and onCreateViewHolder reads it back, relying on RecyclerView asking for the view type before it
 * creates a holder. setItems rebuilds the key index, swaps the list, refreshes the view and then
 * calls the observers.
 */
package app.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import m7.c_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * The base implementation of the suggestion list adapter.
 */
public abstract class BaseSuggestionAdapter<IT extends l7.a_2, VH extends l7.a_2.a_3<?>> extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<IT> items;
    /**
     * Iterated as j7.b_2 by setItems and notifyObservers; as a HashSet it holds each observer only
     * once.
     */
    public final HashSet observers;
    /**
     * Scratch slot written by getItemViewType and read by the following onCreateViewHolder.
     */
    public IT selectedItem;

    /**
     * Construct a {@link BaseSuggestionAdapter}.
     *
     * @param context a non-null {@link Context}
     * @param items a non-null {@link List}
     * @throws NullPointerException if the <code>context</code> or the <code>items</code> are <code>null</code>
     */
    public BaseSuggestionAdapter(@NonNull Context context, @NonNull List<IT> items) {
        super();

        Objects.requireNonNull(context, "The argument must be non-null!");
        Objects.requireNonNull(items, "The argument must be non-null!");
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.observers = new HashSet<>();
    }

    /**
     * Calls a() on every observer; setItems passes the old and new item counts as start and end.
     */
    public final void notifyObservers(int start, int end) {
        for (j7.b_2 observer : (HashSet<j7.b_2>) this.observers) {
            observer.a();
        }
    }

    /** Sets the {@link List} of the underlying adapter. */
    public final void setItems(@NonNull List<IT> items) {
        // The cast is unconditional, so setItems only works on a KeyedSuggestionAdapter, whose
        // constructor creates itemsByKey before calling this.
        KeyedSuggestionAdapter keyed = (KeyedSuggestionAdapter) this;

        Objects.requireNonNull(items, "The argument must be non-null!");
        keyed.itemsByKey.clear();
        // Only c_2 items are indexed, by their a() value. On a duplicate key the later item
        // replaces the earlier one, and a null element throws after the index was cleared, so the
        // old list stays in place.
        Iterator keyedItems = items.iterator();
        while (keyedItems.hasNext()) {
            IT item = (IT) keyedItems.next();
            Objects.requireNonNull(item, "The argument must be non-null!");
            if (item instanceof c_2) {
                c_2 keyedItem = (c_2) item;
                keyed.itemsByKey.put(keyedItem.a(), keyedItem);
            }
        }

        // The old count is taken before the swap: going from 3 to 5 items ends with
        // notifyObservers(3, 5).
        int itemCount = keyed.getItemCount();
        keyed.items = items;
        keyed.notifyDataSetChanged();
        Objects.requireNonNull(keyed.items, "The argument must be non-null!");
        for (j7.b_2 observer : (HashSet<j7.b_2>) keyed.observers) {
            observer.b();
        }
        keyed.notifyObservers(itemCount, keyed.getItemCount());
    }

    public final IT getItem(int index) {
        // Both bounds are checked, so -1 and size() return null rather than throwing.
        if (index >= 0 && getItemCount() > index) {
            return this.items.get(index);
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids are the positions themselves, and an out-of-range position throws
        // NullPointerException.
        Objects.requireNonNull(getItem(position));
        return position;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IT item = selectedItem;
        LayoutInflater inflater = this.inflater;
        // A null selectedItem throws here. The row is inflated with attachToRoot false because
        // RecyclerView adds the view itself.
        Objects.requireNonNull((qk.a_2) item);
        return new qk.a_2.a_3(inflater.inflate(R.layout.persistent_search_view_suggestion_item_layout, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        l7.a_2.a_3 itemHolder = (l7.a_2.a_3) holder;
        IT item = getItem(position);
        pk.a_2 simple = (pk.a_2) this;
        item.b(itemHolder, simple.f);

        qk.a_2.a_3 holder2 = (qk.a_2.a_3) itemHolder;
        qk.a_2 suggestion = (qk.a_2) item;
        if ((Object) suggestion instanceof m7.b_2) {
            ((m7.b_2) (Object) suggestion).a();
        } else if ((Object) suggestion instanceof m7.a_2) {
            ((m7.a_2) (Object) suggestion).a();
        }

        j7.c_2 itemListener = simple.g;
        // The adapter position is captured at bind time. The row and its d view get separate
        // listeners built from g and h.
        holder2.itemView.setOnClickListener(new j7.a_2<>(suggestion, holder2.getAdapterPosition(), itemListener));
        j7.c_2 secondListener = simple.h;
        holder2.d.setOnClickListener(new j7.a_2<>(suggestion, holder2.getAdapterPosition(), secondListener));
    }

    /** Returns the items count of the {@link BaseSuggestionAdapter}. */
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    }

    @Override
    public final int getItemViewType(int position) {
        this.selectedItem = this.getItem(position);
        // The layout id doubles as the view type, and -1 marks a position with no item.
        return this.selectedItem != null ? R.layout.persistent_search_view_suggestion_item_layout : -1;
    }
}

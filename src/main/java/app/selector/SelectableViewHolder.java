/*
 * Row holder for a single-choice list in a Material dialog. A click moves the adapter's shared
 * currentSelection, redraws the old and new rows with uncheck and check payloads, then either
 * enables the positive button or passes the pick to the selection callback and may dismiss the
 * dialog.
 */
package app.selector;

import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import com.afollestad.materialdialogs.internal.list.CheckPayload;

import kotlin.jvm.functions.Function3;

import com.afollestad.materialdialogs.internal.list.UncheckPayload;

public final class SelectableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppCompatRadioButton radioButton;
    public final TextView titleView;
    public final SelectionAdapter adapter;

    public SelectableViewHolder(View view, SelectionAdapter adapter) {
        super(view);
        this.adapter = adapter;

        // The whole row takes clicks, not only the radio button.
        view.setOnClickListener(this);

        View md_control = view.findViewById(R.id.md_control);
        this.radioButton = (AppCompatRadioButton) md_control;
        View md_title = view.findViewById(R.id.md_title);
        this.titleView = (TextView) md_title;
    }

    @Override
    public void onClick(View view) {
        final int index = getAdapterPosition();
        // A negative position means the row is not bound to an adapter position, so there is no
        // item to select.
        if (index < 0)
            return;

        int previous = adapter.currentSelection;
        // Clicking the already selected row skips the redraw but still runs the step below.
        if (index != previous) {
            adapter.currentSelection = index;
            adapter.notifyItemChanged(previous, UncheckPayload.INSTANCE);
            adapter.notifyItemChanged(index, CheckPayload.INSTANCE);
        }
        // with action buttons present, only enable the button instead of applying the selection
        if (adapter.waitForActionButton && DialogActionExtKt.hasActionButtons(adapter.dialog)) {
            DialogActionExtKt.getActionButton(adapter.dialog, WhichButton.POSITIVE).setEnabled(true);
        } else {
            Function3 selection = adapter.selection;
            if (selection != null) {
                selection.invoke(adapter.dialog, index, adapter.items.get(index));
            }
            // With action buttons present, the dialog stays open for them even when autoDismiss is
            // on.
            if (adapter.dialog.autoDismiss && !DialogActionExtKt.hasActionButtons(adapter.dialog)) {
                adapter.dialog.dismiss();
            }
        }
    }
}

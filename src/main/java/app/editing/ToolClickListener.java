/*
 * Turns a tap on a tool row into an onToolSelected call with that row's EditingTool.
 */
package app.editing;

import android.view.View;

public final class ToolClickListener implements View.OnClickListener
{
    public final EditingToolsAdapter.ToolViewHolder holder;

    public ToolClickListener(EditingToolsAdapter.ToolViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {
        EditingToolsAdapter adapter = holder.adapter;
        // Reads the layout position at click time, so a recycled holder reports its current row.
        adapter.listener.onToolSelected(((ToolItem)adapter.tools.get(holder.getLayoutPosition())).tool);
    }
}

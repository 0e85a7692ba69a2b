/*
 * Supplies a RecyclerView with a fixed list of tool rows and reports taps as EditingTool values. A
 * constructor fills tools once with a label, icon and tool per entry. onBindViewHolder copies the
 * label and icon of the item at a position into a row inflated from row_editing_tools. Each
 * ToolViewHolder attaches a ToolClickListener to its wrapTool view, which reads the same tools
 * list by layout position and passes that item's tool to listener. This class does not change the
 * list after construction, so the row order matches the order of the add calls.
 */
package app.editing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;

import java.util.ArrayList;

public final class EditingToolsAdapter extends RecyclerView.Adapter
{
    /**
     * Raw list of ToolItem objects; getItemCount, binding and the click listener all index into
     * it, so positions must follow the order of the add calls.
     */
    public ArrayList tools;
    /**
     * Callback that ToolClickListener invokes with the tapped item's tool.
     */
    public OnToolSelectedListener listener;

    /**
     * Builds the photo-editing tool set: Crop, Auto, Manual, Adjust, Brush, Mosaic, Sticker, Text, Splash.
     */
    public EditingToolsAdapter(OnToolSelectedListener listener)
    {
        tools = new ArrayList<>();
        this.listener = listener;
        tools.add(new ToolItem("Crop", R.drawable.ic_crop_two, EditingTool.CROP));

        tools.add(new ToolItem("Auto", R.drawable.ic_magic, EditingTool.MATTING));
        tools.add(new ToolItem("Manual", R.drawable.ic_manual, EditingTool.MANUAL));

        tools.add(new ToolItem("Adjust", R.drawable.ic_adjust_two, EditingTool.ADJUST));
        tools.add(new ToolItem("Brush", R.drawable.ic_paint_two, EditingTool.BRUSH));
        tools.add(new ToolItem("Mosaic", R.drawable.mosaic, EditingTool.MOSAIC));
        tools.add(new ToolItem("Sticker", R.drawable.ic_sticker_two, EditingTool.STICKER));
        tools.add(new ToolItem("Text", R.drawable.ic_text_two, EditingTool.TEXT));
        tools.add(new ToolItem("Splash", R.drawable.ic_splash, EditingTool.SPLASH));
    }

    /**
     * Builds a second tool set of six items, Layout first and Bg last; flag is never read and only
     * selects this overload.
     */
    public EditingToolsAdapter(OnToolSelectedListener listener, boolean flag)
    {
        tools = new ArrayList<>();
        this.listener = listener;
        tools.add(new ToolItem("Layout", R.drawable.ic_collage, EditingTool.LAYOUT));
        tools.add(new ToolItem("Border", R.drawable.ic_border, EditingTool.BORDER));
        tools.add(new ToolItem("Ratio", R.drawable.ic_ratio, EditingTool.RATIO));
        tools.add(new ToolItem("Sticker", R.drawable.ic_sticker_two, EditingTool.STICKER));
        tools.add(new ToolItem("Text", R.drawable.ic_text_two, EditingTool.TEXT));

        tools.add(new ToolItem("Bg", R.drawable.background_icon, EditingTool.BACKGROUND));
    }

    @Override
    public final int getItemCount()
    {
        return tools.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passes attachToRoot false because RecyclerView adds the row to parent itself.
        return new ToolViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Casts are needed because the adapter and the list are raw types; a holder from another
        // adapter would throw ClassCastException here.
        ToolViewHolder toolHolder = (ToolViewHolder)holder;
        ToolItem item = (ToolItem)tools.get(position);
        toolHolder.labelView.setText(item.label);
        toolHolder.iconView.setImageResource(item.iconRes);
    }

    public interface OnToolSelectedListener {
        void onToolSelected(EditingTool tool);
    }

    public final class ToolViewHolder extends RecyclerView.ViewHolder
    {
        // Enclosing adapter, reachable from the click listener
        public final EditingToolsAdapter adapter = EditingToolsAdapter.this;
        public ImageView iconView;
        public TextView labelView;

        /**
         * Finds the icon and label views once so each bind reuses them, and puts the click on the
         * wrapTool container so a tap anywhere on it selects the tool.
         */
        public ToolViewHolder(View view)
        {
            super(view);
            iconView = (ImageView)view.findViewById(R.id.imgToolIcon);
            labelView = (TextView)view.findViewById(R.id.txtTool);
            ((ConstraintLayout)view.findViewById(R.id.wrapTool)).setOnClickListener(new ToolClickListener(this));
        }
    }

}

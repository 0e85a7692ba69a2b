/*
 * Holds one toolbar entry: display label, drawable resource id and the tool it selects.
 */
package app.editing;

public final class ToolItem
{
    public String label;
    public int iconRes;
    public EditingTool tool;


    public ToolItem(String label, int iconRes, EditingTool tool)
    {
        this.label = label;
        this.iconRes = iconRes;
        this.tool = tool;
    }
}

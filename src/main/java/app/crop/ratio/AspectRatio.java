/*
 * Pairs a width-to-height ratio, handed to BaseAspectRatio, with two drawable ids: the plain icon
 * and the selected-state icon.
 */
package app.crop.ratio;

import crop.BaseAspectRatio;

public final class AspectRatio extends BaseAspectRatio
{
    public int iconRes;
    public int selectedIconRes;

    public AspectRatio(final int ratioWidth, final int ratioHeight, final int iconRes, final int selectedIconRes) {
        super(ratioWidth, ratioHeight);
        this.selectedIconRes = selectedIconRes;
        this.iconRes = iconRes;
    }
}

/*
 * Lists every editing tool a toolbar entry can select; each ToolItem carries one of these
 * constants to the selection callback.
 */
package app.editing;

public enum EditingTool
{
    NONE,
    BRUSH,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    CROP,
    STICKER,
    ADJUST,
    OVERLAY,
    INSTA,
    SPLASH,
    BLUR,
    MOSAIC,
    BEAUTY,
    LAYOUT,
    BORDER,
    RATIO,
    BACKGROUND,
    ROTATE,
    H_FLIP,
    V_FLIP,
    REPLACE,
    PIECE,
    COLOR,
    BLEND,
    MATTING,
    MANUAL;

    EditingTool()
    {
    }

}

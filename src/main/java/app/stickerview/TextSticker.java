/*
 * Builds a sticker from text properties. The constructor scales padding and text size by screen
 * density and measures the text once. draw then paints the text through the inherited matrix, at
 * an opacity taken from the inherited progress value read as a percentage. Width and height are
 * final, so they keep the size measured at construction even if the properties' text later
 * differs.
 */
package app.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ralsanor.photoeditor.features.addtext.AddTextProperties;

/**
 * Draws the text of its AddTextProperties, on a filled box when the properties show a background.
 */
public final class TextSticker extends Sticker {
    public final AddTextProperties properties;
    public int textColor;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int padding;
    public final int width;
    public final int height;

    public TextSticker(Context context, AddTextProperties properties) {
        this.properties = properties;
        this.textColor = properties.getTextColor();
        float density = context.getResources().getDisplayMetrics().density;
        // Padding is scaled by density and truncated, so a padding width of 8 at density 2.0
        // becomes 16 px.
        this.padding = (int) (properties.getPaddingWidth() * density);
        textPaint.setTextSize(properties.getTextSize() * density);
        backgroundPaint.setColor(properties.getBackgroundColor());
        Rect bounds = new Rect();
        String text = properties.getText();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        // Width is the text's advance plus padding on both sides, kept at least 1 so empty text
        // still gives a non-zero size. For example, text 100 px wide with padding 16 gives 132.
        this.width = Math.max(1, (int) textPaint.measureText(text) + 2 * padding);
        // ascent is negative, so descent minus ascent is the font's full line height, whatever
        // letters the text holds.
        this.height = Math.max(1, (int) (textPaint.descent() - textPaint.ascent()) + 2 * padding);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // A progress of 50 gives alpha 127 (integer division), and 100 gives 255.
        int alpha = progress * 255 / 100;
        if (properties.isShowBackground()) {
            backgroundPaint.setAlpha(alpha);
            canvas.drawRect(0, 0, width, height, backgroundPaint);
        }
        // The colour is set before the alpha because setColor also replaces the paint's alpha.
        textPaint.setColor(textColor);
        textPaint.setAlpha(alpha);
        // The baseline sits padding minus ascent from the top, so the tops of the tallest glyphs
        // line up with the inner padding edge.
        canvas.drawText(properties.getText(), padding, padding - textPaint.ascent(), textPaint);
        canvas.restore();
    }
}

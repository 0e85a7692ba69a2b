package com.ralsanor.photoeditor.features.addtext;

/**
 * Properties of a text added in the editors; carried as JSON between screens.
 */
public class AddTextProperties {
    private boolean showBackground;
    private String text = "";
    private int textSize = 30;
    private int textColor = -1;
    private int backgroundColor = -16777216;
    private int paddingWidth = 12;

    public AddTextProperties() {
    }

    /** A copy, so a dialog can change it without touching the sticker or element it came from. */
    public AddTextProperties(AddTextProperties other) {
        this.showBackground = other.showBackground;
        this.text = other.text;
        this.textSize = other.textSize;
        this.textColor = other.textColor;
        this.backgroundColor = other.backgroundColor;
        this.paddingWidth = other.paddingWidth;
    }

    public AddTextProperties copy() {
        return new AddTextProperties(this);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPaddingWidth() {
        return paddingWidth;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public void setShowBackground(boolean showBackground) {
        this.showBackground = showBackground;
    }
}

/*
 * A mutable text style. setValues reassigns all eleven fields, and the full constructor calls it,
 * so one instance can be refilled instead of rebuilt.
 */
package app.text;

import enums.EnumSupport;
import hash.HashCodes;

/**
 * Text style.
 */
public final class TextStyle2 {
  public String fontName;
  public String text;
  public float size;
  public int justification;
  public int tracking;
  public float lineHeight;
  public float baselineShift;
  public int fillColor;
  public int strokeColor;
  public float strokeWidth;
  public boolean strokeOver;

  public TextStyle2(
      String font, String text, float size, int justification, int tracking, float lineHeight, float baselineShift, int fillColor, int strokeColor, float strokeWidth, boolean strokeOver) {
    setValues(font, text, size, justification, tracking, lineHeight, baselineShift, fillColor, strokeColor, strokeWidth, strokeOver);
  }

  public final void setValues(
      String font, String text, float size, int justification, int tracking, float lineHeight, float baselineShift, int fillColor, int strokeColor, float strokeWidth, boolean strokeOver) {
    this.fontName = font;
    this.text = text;
    this.size = size;
    this.justification = justification;
    this.tracking = tracking;
    this.lineHeight = lineHeight;
    this.baselineShift = baselineShift;
    this.fillColor = fillColor;
    this.strokeColor = strokeColor;
    this.strokeWidth = strokeWidth;
    this.strokeOver = strokeOver;
  }

  @Override
  public final int hashCode() {
    // Hashes font, text, size, justification, tracking, line height and fill color, and ignores
    // baselineShift and the stroke fields. size is added as a float, and the sum is truncated to
    // int.
    int result = fontName.hashCode() * 31;
    result = (int) (HashCodes.mix(text, result, 31) + size) * 31;
    result = (EnumSupport.ordinal(justification) + result) * 31 + tracking;
    // temp holds the raw bits sign-extended to long, so XOR with temp >>> 32 leaves the bits
    // unchanged when the sign bit is clear and yields their complement when it is set.
    long temp = Float.floatToRawIntBits(lineHeight);
    return (result * 31 + (int) (temp ^ (temp >>> 32))) * 31 + fillColor;
  }

  public TextStyle2() {
  }
}

/*
 * Holds the shape groups that draw one character at a given size in a font family and style.
 */
package app.text;

import hash.HashCodes;

import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.List;

public final class FontCharacter {
  public final List<ShapeGroup> shapes;
  public final char character;
  public final double size;
  public final String fontFamily;
  public final String style;

  public FontCharacter(List<ShapeGroup> shapes, char character, double size, String fontFamily, String style) {
    this.shapes = shapes;
    this.character = character;
    this.size = size;
    this.fontFamily = fontFamily;
    this.style = style;
  }

  /**
   * Only character, style and family feed the hash, so size and shapes never change it; for
   * example, 'A' passes 65 * 31 = 2015 into HashCodes.mix.
   */
  public static int hash(char character, String style, String fontFamily) {
    int result = HashCodes.mix(style, character * 31, 31);
    return fontFamily.hashCode() + result;
  }

  @Override
  public final int hashCode() {
    return hash(character, style, fontFamily);
  }
}

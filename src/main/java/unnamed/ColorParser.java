/*
 * Reads a color from three or four consecutive numbers, with or without an enclosing JSON array,
 * and returns an Android ARGB int; alpha defaults to 1.0 when no fourth number follows.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

public class ColorParser implements ValueParser<Integer> {
  public static final ColorParser INSTANCE = new ColorParser();

  private ColorParser() {}

  @Override public Integer parse(JsonReader2 reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();

    double a = 1.0;
    if (reader.peek() == JsonReader2.Token.NUMBER) {
      a = reader.nextDouble();
    }

    if (isArray) {
      reader.endArray();
    }

    // If all three channels are at most 1, they are read as fractions: [1, 0.5, 0] becomes 255,
    // 127, 0 and alpha 255.
    if (r <= 1 && g <= 1 && b <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      if (a <= 1) {
        a *= 255;
      }
    }

    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}

/*
 * Reads one mask object from a JSON stream into a Mask by looping over keys until the reader
 * reports no more. Any key that never appears leaves its value null, or false for the inverted
 * flag.
 */
package unnamed;

import java.io.IOException;

class MaskParser2 {
  /**
   * Each key's position here is its case number in parse. So s, e and o fill the three animatable
   * values in that order, nm the name, m the mode id and hd the inverted flag.
   */
  private static final JsonReader2.ReaderOptions FIELD_NAMES = JsonReader2.ReaderOptions.of(new String[] { "s", "e", "o", "nm", "m", "hd" });
  
  static Mask parse(JsonReader2 reader, LottieComposition composition) throws IOException {
    AnimatableValue pathAnimation = null;
    AnimatableValue opacityAnimation = null;
    AnimatableValue dilateAnimation = null;
    String maskName = null;
    Mask.MaskMode maskMode = null;
    boolean inverted = false;
    while (reader.hasNext()) {
      switch (reader.selectName(FIELD_NAMES)) {
        case 0:
          pathAnimation = AnimatableValueParser.parseValue(reader, composition, false);
          continue;
        case 1:
          opacityAnimation = AnimatableValueParser.parseValue(reader, composition, false);
          continue;
        case 2:
          dilateAnimation = AnimatableValueParser.parseValue(reader, composition, false);
          continue;
        case 3:
          maskName = reader.nextString();
          continue;
        case 4:
          maskMode = Mask.MaskMode.forId(reader.nextInt());
          continue;
        case 5:
          inverted = reader.nextBoolean();
          continue;
      } 
      // Reached only when selectName gives an index outside 0 to 5, so unknown keys are skipped
      // without ending the loop.
      reader.skipValue();
    } 
    return new Mask(maskName, maskMode, pathAnimation, opacityAnimation, dilateAnimation, inverted);
  }
}

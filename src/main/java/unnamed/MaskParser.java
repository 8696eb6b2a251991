/*
 * Reads one mask object from a JSON stream into a Mask. The "mode" key maps a one-letter code to a
 * MaskMode, "pt" gives the shape path, "o" the opacity and "inv" the inversion flag. Any field
 * absent from the object stays null, or false for invert.
 */
package unnamed;

import java.io.IOException;

class MaskParser {
  static Mask parse(JsonReader2 reader, ParseContext context) throws IOException {
    reader.beginObject();
    Mask.MaskMode mode = null;
    boolean invert = false;
    AnimatableShape maskPath = null;
    AnimatableIntegerValue opacity = null;

    while (reader.hasNext()) {
      String name = reader.nextName();
      switch (name) {
        case "mode":
          String modeName = reader.nextString();
          switch (modeName) {
            case "a":
              mode = Mask.MaskMode.MASK_MODE_ADD;
              break;
            case "s":
              mode = Mask.MaskMode.MASK_MODE_SUBTRACT;
              break;
            case "n":
              mode = Mask.MaskMode.MASK_MODE_NONE;
              break;
            case "i":
              // An intersect mask still gets MASK_MODE_INTERSECT, but the context records a
              // warning for the caller.
              context.addWarning(
                  "Animation contains intersect masks. They are not supported but will be treated"
                      + " like add masks.");
              mode = Mask.MaskMode.MASK_MODE_INTERSECT;
              break;
            default:
              // An unrecognised code is logged and falls back to add; for example "x" becomes
              // MASK_MODE_ADD.
              Logger.warning("Unknown mask mode " + modeName + ". Defaulting to Add.");
              mode = Mask.MaskMode.MASK_MODE_ADD;
          }
          break;

        case "pt":
          maskPath = ValueParser.parseShape(reader, context);
          break;

        case "o":
          opacity = ValueParser.parseInteger(reader, context);
          break;

        case "inv":
          invert = reader.nextBoolean();
          break;

        default:
          // skipValue consumes the whole value, nested parts included, so the next nextName reads
          // the following key.
          reader.skipValue();
          break;
      }
    }

    // Closes the object opened at the start, leaving the reader after this mask.
    reader.endObject();
    return new Mask(mode, maskPath, opacity, invert);
  }
}

/*
 * Wraps a string and writes it in binary form: ASCII bytes when every character fits, big-endian
 * UTF-16 otherwise. Both encoders are shared by all instances and created on first use, so write
 * touches them only while holding the class lock.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class EncodedString extends BinaryEncodable implements Comparable<Object> {

  private String value;

  public EncodedString(String value) {
    this.value = value;
  }

  /**
   * Decodes from start up to but not including end; start 2 and end 5 read 3 bytes.
   */
  public EncodedString(byte[] data, int start, int end, String encoding)
      throws UnsupportedEncodingException {
    value = new String(data, start, end - start, encoding);
  }

  @Override
  public int compareTo(Object another) {
    // This value sorts before anything that is neither an EncodedString nor a String, null
    // included.
    if (another instanceof EncodedString) {
      return getValue().compareTo(((EncodedString) another).getValue());
    } else if (another instanceof String) {
      return getValue().compareTo((String) another);
    } else {
      return -1;
    }
  }

  @Override
  public boolean equals(Object another) {
    return another != null
        && getClass() == another.getClass()
        && value.equals(((EncodedString) another).value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

  @Override
  public String toString() {
    return value;
  }

  private static CharsetEncoder asciiEncoder = null;
  private static CharsetEncoder utf16Encoder = null;

  @Override
  public void write(BinaryObjectWriter oprot) throws IOException {
    ByteBuffer bb;
    int valueType;
    CharBuffer cb = CharBuffer.wrap(this.value);
    synchronized (EncodedString.class) {
      if (asciiEncoder == null) {
        asciiEncoder = Charset.forName("ASCII").newEncoder();
      } else {
        // Reset clears state left by an earlier use of the shared encoder before it is reused.
        asciiEncoder.reset();
      }
      if (asciiEncoder.canEncode(cb)) {
        valueType = 5;
        bb = asciiEncoder.encode(cb);
      } else {
        if (utf16Encoder == null) {
          utf16Encoder = Charset.forName("UTF-16BE").newEncoder();
        } else {
          utf16Encoder.reset();
        }
        valueType = 6;
        bb = utf16Encoder.encode(cb);
      }
    }
    byte[] bytes = new byte[bb.remaining()];
    bb.get(bytes);

    // The header count is in chars, not bytes: "hi" gives type 5, count 2 and 2 bytes, while "é"
    // gives type 6, count 1 and 2 bytes.
    oprot.writeHeader(valueType, this.value.length());
    oprot.writeBytes(bytes);
  }

  @Override
  public EncodedString clone() {
    return new EncodedString(value);
  }

  public String getValue() {
    return value;
  }
}

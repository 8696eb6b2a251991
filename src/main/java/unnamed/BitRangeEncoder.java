/*
 * A leaf BitEncoder that holds a fixed value and a bit width, both narrowed to short, and writes
 * them to a BitBuffer while ignoring the argument bytes.
 */
package unnamed;

final class BitRangeEncoder extends BitEncoder {
  private final short startBit;
  
  private final short bitCount;
  
  BitRangeEncoder(BitEncoder parent, int bitStart, int bitCount) {
    super(parent);
    this.startBit = (short)bitStart;
    this.bitCount = (short)bitCount;
  }
  
  @Override
  void encode(BitBuffer bitBuffer, byte[] args) {
    bitBuffer.appendBits(this.startBit, this.bitCount);
  }
  
  @Override
  public String toString() {
    // Setting bit bitCount above the masked value keeps leading zeros. For example, value 5 with
    // width 4 gives 10101, and dropping the first character prints <0101>.
    int bits = 1 << this.bitCount | 1 << this.bitCount | this.startBit & (1 << this.bitCount) - 1;
    return "<" + Integer.toBinaryString(bits).substring(1) + ">";
  }
}

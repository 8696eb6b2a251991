/*
 * Holds the running state of a Data Matrix encode. That state is the input turned into one char
 * per ISO-8859-1 byte, a read position, the codewords written so far, a pending encoding value and
 * the chosen symbol size. Callers advance pos while they write codewords, and they refresh the
 * symbol choice as the codeword count grows.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import com.google.zxing.Dimension;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

final class EncodingContext {
    private Dimension minShape;
    private Dimension maxShape;
    /**
     * Package-visible, and callers move it directly. Reading is valid only while pos is below
     * remaining().
     */
    int pos;
    private SymbolInfo symbolInfo;
    private int endOffset;
    private final String msg;
    private SymbolShapeHint shapeHint;
    private final StringBuilder codewords;
    /**
     * -1 is the unset value; the constructor and resetNewEncoding both restore it.
     */
    private int newEncoding;

    EncodingContext(String msg) {
        byte[] bytes = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(bytes.length);
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            char c = (char) (bytes[i] & 255);
            // '?' in the encoded bytes means the character could not be mapped
            if (c == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(c);
        }
        this.msg = sb.toString();
        this.shapeHint = SymbolShapeHint.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        this.newEncoding = -1;
    }

    /**
     * The last endOffset characters are held back from reading. Example: a 10-char message with
     * endOffset 2 gives 8, so at pos 5 getRemainingCount returns 3 and hasMore is true.
     */
    private int remaining() {
        return this.msg.length() - this.endOffset;
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    /**
     * Returns the live builder, so anything appended through it changes the codeword count
     * directly.
     */
    public StringBuilder getCodewords() {
        return this.codewords;
    }

    public char getCurrentChar() {
        return this.msg.charAt(this.pos);
    }

    public String getMessage() {
        return this.msg;
    }

    public int getNewEncoding() {
        return this.newEncoding;
    }

    public int getRemainingCount() {
        return remaining() - this.pos;
    }

    public SymbolInfo getSymbolInfo() {
        return this.symbolInfo;
    }

    public boolean hasMore() {
        return this.pos < remaining();
    }

    public void resetNewEncoding() {
        this.newEncoding = -1;
    }

    public void resetSymbolInfo() {
        this.symbolInfo = null;
    }

    public void setShapeLimits(Dimension min, Dimension max) {
        this.minShape = min;
        this.maxShape = max;
    }

    public void setEndOffset(int endOffset) {
        this.endOffset = endOffset;
    }

    public void setShapeHint(SymbolShapeHint shapeHint) {
        this.shapeHint = shapeHint;
    }

    public void setNewEncoding(int newEncoding) {
        this.newEncoding = newEncoding;
    }

    public void updateSymbolInfo() {
        ensureSymbolInfo(getCodewordCount());
    }

    public void ensureSymbolInfo(int i) {
        SymbolInfo current = this.symbolInfo;
        // Looks up a symbol again only when none is cached or the count exceeds the cached
        // capacity, so a symbol that still fits is kept. The final true makes lookup throw when no
        // symbol size fits.
        if (current == null || i > current.getDataCapacity()) {
            this.symbolInfo = SymbolInfo.lookup(i, this.shapeHint, this.minShape, this.maxShape, true);
        }
    }

    public void writeChar(char ch) {
        this.codewords.append(ch);
    }

    public void writeString(String str) {
        this.codewords.append(str);
    }
}

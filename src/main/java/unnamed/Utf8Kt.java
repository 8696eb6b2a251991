/*
 * Computes how many bytes the UTF-8 encoding of a string range would take, without encoding it.
 * After checking the range, it walks the chars, adding 1, 2 or 3 bytes by char value and 4 for a
 * valid surrogate pair.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Utf8Kt {
    public static final long utf8Length(String utf8Length, int i, int i2) {
        Intrinsics.checkNotNullParameter(utf8Length, "<this>");
        boolean z = false;
        // The checks run in the order begin < 0, end < begin, end > length, and the first that
        // fails throws IllegalArgumentException.
        if (i >= 0) {
            if (i2 >= i) {
                if (i2 <= utf8Length.length()) {
                    z = true;
                }
                if (z) {
                    long j = 0;
                    while (i < i2) {
                        char charAt = utf8Length.charAt(i);
                        if (charAt < 128) {
                            j++;
                        } else if (charAt < 2048) {
                            j += 2;
                        } else if ('\ud800' <= charAt && charAt <= 57343) {
                            int i3 = i + 1;
                            char charAt2 = i3 < i2 ? utf8Length.charAt(i3) : (char) 0;
                            if (charAt <= 56319 && 56320 <= charAt2 && charAt2 <= 57343) {
                                j += 4;
                                i += 2;
                            } else {
                                j++;
                                i = i3;
                            }
                            // index already advanced past the surrogate(s)
                            continue;
                        } else {
                            j += 3;
                        }
                        i++;
                    }
                    return j;
                }
                throw new IllegalArgumentException(("endIndex > string.length: " + i2 + " > " + utf8Length.length()).toString());
            }
            throw new IllegalArgumentException(("endIndex < beginIndex: " + i2 + " < " + i).toString());
        }
        throw new IllegalArgumentException(Intrinsics.stringPlus("beginIndex < 0: ", Integer.valueOf(i)).toString());
    }

    /**
     * Mask bit 1 resets begin to 0, and bit 2 resets end to the string length.
     */
    public static long utf8Length$default(String str, int i, int i2, int i3, Object obj) {
        if ((i3 & 1) != 0) {
            i = 0;
        }
        if ((i3 & 2) != 0) {
            i2 = str.length();
        }
        return utf8Length(str, i, i2);
    }
}

package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

class StringNumberConversionsKt {

    /**
     * Parses the string as an [Int] number and returns the result or `null` if the string is not a valid representation of a number.
     */
    public static Integer toIntOrNull(String $this$toIntOrNull) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "<this>");
        return toIntOrNull($this$toIntOrNull, 10);
    }

    /**
     * Returns null for an empty string, a sign on its own, any invalid digit, or overflow. The
     * radix is checked before any parsing.
     */
    public static final Integer toIntOrNull(String $this$toIntOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toIntOrNull, "<this>");
        CharsKt.checkRadix(radix);
        int length = $this$toIntOrNull.length();
        if (length == 0) {
            return null;
        }
        int result = 0;
        char start = $this$toIntOrNull.charAt(0);
        // Digits are accumulated as a negative number so that Integer.MIN_VALUE fits
        int limit = -2147483647;
        int index = 1;
        boolean isNegative;
        // A first char below '0' can only be a sign; anything else in that range, such as a space,
        // gives null.
        if (Intrinsics.compare(start, 48) < 0) {
            if (length == 1) {
                return null;
            }

            if (start == '-') {
                // A negative number may reach one further in magnitude, down to Integer.MIN_VALUE.
                limit = Integer.MIN_VALUE;
                isNegative = true;
            } else {
                if (start != '+') {
                    return null;
                }

                isNegative = false;
            }
        } else {
            isNegative = false;
            index = 0;
        }

        // -Integer.MAX_VALUE / 36, used until the limit for the actual radix is computed
        int limitForMaxRadix = -59652323;
        int limitBeforeMultiplication = -59652323;

        for (; index < length; index++) {
            int digit = CharsKt.digitOf($this$toIntOrNull.charAt(index), radix);
            if (digit < 0) {
                return null;
            }

            // Cheap pre-check against the radix-36 bound. Once result passes it, the exact bound
            // for this radix is computed once; passing that too means overflow. With radix 10,
            // limit / 10 is -214748364.
            if (result < limitBeforeMultiplication) {
                if (limitBeforeMultiplication != limitForMaxRadix) {
                    return null;
                }
                limitBeforeMultiplication = limit / radix;
                if (result < limitBeforeMultiplication) {
                    return null;
                }
            }

            result *= radix;
            // Checks that subtracting the digit keeps result at or above limit. "2147483648"
            // reaches -2147483640 here, below -2147483639, so it gives null.
            if (result < limit + digit) {
                return null;
            }

            result -= digit;
        }

        // Positive results are at least -Integer.MAX_VALUE, so negating them cannot overflow.
        return isNegative ? Integer.valueOf(result) : Integer.valueOf(-result);
    }

    /**
     * Parses the string as a [Long] number and returns the result or `null` if the string is not a valid representation of a number.
     */
    public static Long toLongOrNull(String $this$toLongOrNull) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "<this>");
        return toLongOrNull($this$toLongOrNull, 10);
    }

    public static final Long toLongOrNull(String $this$toLongOrNull, int radix) {
        Intrinsics.checkNotNullParameter($this$toLongOrNull, "<this>");
        CharsKt.checkRadix(radix);
        int length = $this$toLongOrNull.length();
        if (length == 0) {
            return null;
        }
        int index = 0;
        char start = $this$toLongOrNull.charAt(0);
        // Digits are accumulated as a negative number so that Long.MIN_VALUE fits
        long limit = -9223372036854775807L;
        // Starts true and is cleared for a '+' sign or an unsigned start.
        boolean isNegative = true;
        if (Intrinsics.compare(start, 48) < 0) {
            if (length == 1) {
                return null;
            }

            if (start == '-') {
                limit = Long.MIN_VALUE;
                index = 1;
            } else {
                if (start != '+') {
                    return null;
                }

                isNegative = false;
                index = 1;
            }
        } else {
            isNegative = false;
        }

        long result = 0L;
        // -Long.MAX_VALUE / 36, used until the limit for the actual radix is computed
        long limitForMaxRadix = -256204778801521550L;
        long limitBeforeMultiplication = -256204778801521550L;
        for (; index < length; ++index) {
            int digit = CharsKt.digitOf($this$toLongOrNull.charAt(index), radix);
            if (digit < 0) {
                return null;
            }

            if (result < limitBeforeMultiplication) {
                if (limitBeforeMultiplication != limitForMaxRadix) {
                    return null;
                }
                limitBeforeMultiplication = limit / radix;
                if (result < limitBeforeMultiplication) {
                    return null;
                }
            }

            // Same two-stage overflow check as the Int version, using the Long bounds.
            result *= (long) radix;
            if (result < limit + (long) digit) {
                return null;
            }

            result -= (long) digit;
        }

        return isNegative ? Long.valueOf(result) : Long.valueOf(-result);
    }
}

/*
 * Static helpers that forward to Kotlin's StringsKt text functions. Many take a trailing int mask
 * and an Object. A set bit in the mask marks a parameter the caller left out, and the helper
 * substitutes a default: false for ignoreCase, 0 or the last index for a start index, 0 for a
 * split limit, or the receiver string itself as the value returned when a delimiter is missing.
 * Helpers without a mask pass their arguments through unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

public final class StringUtilsKt {
    /**
     * Comparator that orders strings ignoring case; the companion argument only selects the
     * extension.
     */
    public static final Comparator caseInsensitiveOrder(StringCompanionObject companion) {
        return StringsKt.getCASE_INSENSITIVE_ORDER(companion);
    }

    public static final String charsRangeToString(char[] chars, int i, int i2) {
        return StringsKt.concatToString(chars, i, i2);
    }

    public static final String charsToString(char[] chars) {
        return StringsKt.concatToString(chars);
    }

    public static final boolean containsCharIn(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        // Bit 4 marks ignoreCase as omitted and forces a case-sensitive search even if z is true;
        // for example, i = 4 with z = true still matches case exactly.
        return StringsKt.contains(charSequence, c, (i & 4) == 0 && z);
    }

    public static final boolean containsText(CharSequence charSequence, CharSequence charSequence2, boolean z, int i, Object obj) {
        return StringsKt.contains(charSequence, charSequence2, (i & 4) == 0 && z);
    }

    public static final boolean endsWithChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return StringsKt.endsWith(charSequence, c, (i & 4) == 0 && z);
    }

    public static final boolean endsWithIgnoreCase(String str, String str2, boolean z) {
        return StringsKt.endsWith(str, str2, z);
    }

    public static final boolean endsWithOptional(String str, String str2, boolean z, int i, Object obj) {
        return StringsKt.endsWith(str, str2, (i & 4) == 0 && z);
    }

    public static final boolean equalsWithCase(String str, String str2, boolean z) {
        return StringsKt.equals(str, str2, z);
    }

    /**
     * Throws NoSuchElementException when the sequence is empty.
     */
    public static final char lastChar(CharSequence charSequence) {
        return StringsKt.last(charSequence);
    }

    public static final int lastIndexOfChar(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        // Bit 4 starts the backward search at the last index, and bit 8 makes it case-sensitive;
        // for example, "abca" with 'a' and i2 = 12 searches from index 3 and returns 3.
        return StringsKt.lastIndexOf(charSequence, c, (i2 & 4) != 0 ? StringsKt.getLastIndex(charSequence) : i, (i2 & 8) == 0 && z);
    }

    public static final int lastIndexOfString(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringsKt.lastIndexOf(charSequence, str, (i2 & 4) != 0 ? StringsKt.getLastIndex(charSequence) : i, (i2 & 8) == 0 && z);
    }

    public static final boolean regionMatchesAt(String str, String str2, int i, boolean z, int i2, Object obj) {
        // Tests whether str2 occurs in str at offset i; only ignoreCase has a default, through bit
        // 8.
        return StringsKt.startsWith(str, str2, i, (i2 & 8) == 0 && z);
    }

    public static final boolean regionMatchesText(String str, int i, String str2, int i2, int i3, boolean z, int i4, Object obj) {
        // Compares i3 chars of str from i with str2 from i2; bit 32 marks the sixth parameter,
        // ignoreCase, as omitted.
        return StringsKt.regionMatches(str, i, str2, i2, i3, (i4 & 32) == 0 && z);
    }

    public static final String removePrefix(String str, CharSequence charSequence) {
        return StringsKt.removePrefix(str, charSequence);
    }

    public static final String removeSuffix(String str, CharSequence charSequence) {
        return StringsKt.removeSuffix(str, charSequence);
    }

    /**
     * The mask is ignored here; str2 is stripped from both ends only when str starts and ends with
     * it, so "\"ab\"" with "\"" gives "ab".
     */
    public static final String removeSurrounding(String str, String str2, int i, Object obj) {
        return StringsKt.removeSurrounding(str, str2);
    }

    public static final boolean startsWithNoOffset(String str, String str2, boolean z) {
        return StringsKt.startsWith(str, str2, z);
    }

    public static void appendElement(Appendable appendable, Object obj, Function1 transform) throws IOException {
        StringsKt.appendElement(appendable, obj, transform);
    }

    public static boolean startsWithAt(String str, String str2, int i, boolean z) {
        return StringsKt.startsWith(str, str2, i, z);
    }

    public static String substringAfterChar(String str, char c, String str2, int i, Object obj) {
        // Bit 4 makes str the fallback, so "key=value" with '=' gives "value", while "novalue"
        // comes back whole.
        return StringsKt.substringAfter(str, c, (i & 4) != 0 ? str : str2);
    }

    public static String substringAfterText(String str, String str2, String str3, int i, Object obj) {
        return StringsKt.substringAfter(str, str2, (i & 4) != 0 ? str : str3);
    }

    public static String substringBeforeChar(String str, char c, String str2) {
        // No mask: str2 is returned when c does not occur.
        return StringsKt.substringBefore(str, c, str2);
    }

    public static String substringAfterLastChar(String str, char c, String str2, int i, Object obj) {
        return StringsKt.substringAfterLast(str, c, (i & 4) != 0 ? str : str2);
    }

    /**
     * Returns null instead of throwing for text that is not a number or does not fit in an int,
     * such as "12a" or "2147483648".
     */
    public static Integer toIntOrNull(String str) {
        return StringsKt.toIntOrNull(str);
    }

    public static String substringBeforeLastChar(String str, char c, String str2, int i, Object obj) {
        return StringsKt.substringBeforeLast(str, c, (i & 4) != 0 ? str : str2);
    }

    /**
     * Removes the smallest common indentation of the lines, and drops the first and last lines if
     * they are blank.
     */
    public static String trimIndentation(String str) {
        return StringsKt.trimIndent(str);
    }

    public static Long toLongOrNull(String str) {
        return StringsKt.toLongOrNull(str);
    }

    public static boolean startsWithChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return StringsKt.startsWith(charSequence, c, (i & 4) == 0 && z);
    }

    public static String substringUntilChar(String str, char c, String str2, int i, Object obj) {
        return StringsKt.substringBefore(str, c, (i & 4) != 0 ? str : str2);
    }

    public static boolean startsWithOptional(String str, String str2, boolean z, int i, Object obj) {
        return StringsKt.startsWith(str, str2, (i & 4) == 0 && z);
    }

    public static List splitByChars(CharSequence charSequence, char[] cArr, boolean z, int i, int i2, Object obj) {
        // Bit 8 uses limit 0, which means no limit; for example, "a,b;c" split on ',' and ';'
        // gives [a, b, c].
        return StringsKt.split(charSequence, cArr, (i2 & 4) == 0 && z, (i2 & 8) != 0 ? 0 : i);
    }

    public static List splitByStrings(CharSequence charSequence, String[] strArr, boolean z, int i, int i2, Object obj) {
        return StringsKt.split(charSequence, strArr, (i2 & 4) == 0 && z, (i2 & 8) != 0 ? 0 : i);
    }

    public static String substringBeforeText(String str, String str2, String str3, int i, Object obj) {
        return StringsKt.substringBefore(str, str2, (i & 4) != 0 ? str : str3);
    }

    public static int indexOfChar(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        // Bit 4 starts at index 0, and bit 8 makes the search case-sensitive; -1 means not found.
        return StringsKt.indexOf(charSequence, c, (i2 & 4) != 0 ? 0 : i, (i2 & 8) == 0 && z);
    }

    public static CharSequence trimText(CharSequence charSequence) {
        return StringsKt.trim(charSequence);
    }

    public static String takeChars(String str, int i) {
        // Returns the first i chars, or the whole string if it is shorter; a negative i throws
        // IllegalArgumentException.
        return StringsKt.take(str, i);
    }

    public static String takeLastChars(String str, int i) {
        return StringsKt.takeLast(str, i);
    }

    public static int indexOfString(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringsKt.indexOf(charSequence, str, (i2 & 4) != 0 ? 0 : i, (i2 & 8) == 0 && z);
    }

    /**
     * True for an empty sequence or one made only of whitespace.
     */
    public static boolean isBlankText(CharSequence charSequence) {
        return StringsKt.isBlank(charSequence);
    }

    public static String repeatText(CharSequence charSequence, int i) {
        // A negative count throws, and 0 gives an empty string; "ab" with 3 gives "ababab".
        return StringsKt.repeat(charSequence, i);
    }

    public static String replaceChar(String str, char c, char c2, boolean z, int i, Object obj) {
        // Bit 8 marks ignoreCase as omitted; every occurrence of c is replaced.
        return StringsKt.replace(str, c, c2, (i & 8) == 0 && z);
    }

    public static String replaceText(String str, String str2, String str3, boolean z, int i, Object obj) {
        // Same mask rule as replaceChar; all non-overlapping matches of str2 are replaced.
        return StringsKt.replace(str, str2, str3, (i & 8) == 0 && z);
    }
}

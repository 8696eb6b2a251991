package unnamed;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;

/**
 * Static forwarders that expose the string helpers under one class; each call only passes its
 * arguments on and adds no checks or defaults.
 */
public final class StringUtilsKt extends StringsBase {
    public static final Comparator caseInsensitiveOrder(StringCompanion companion) {
        return JvmStringFunctions.caseInsensitiveOrder(companion);
    }

    public static final String charsRangeToString(char[] chars, int i, int i2) {
        return JvmStringFunctions.charsRangeToString(chars, i, i2);
    }

    public static final String charsToString(char[] chars) {
        return JvmStringFunctions.charsToString(chars);
    }

    /**
     * In the forwarders that end with an int and an Object, those two trailing parameters are
     * passed through unchanged with the other arguments; changing their order here changes which
     * value the target receives.
     */
    public static final boolean containsCharIn(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return CharSequenceFunctions.containsCharIn(charSequence, c, z, i, obj);
    }

    public static final boolean containsText(CharSequence charSequence, CharSequence charSequence2, boolean z, int i, Object obj) {
        return CharSequenceFunctions.containsText(charSequence, charSequence2, z, i, obj);
    }

    public static final boolean endsWithChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return CharSequenceFunctions.endsWithChar(charSequence, c, z, i, obj);
    }

    /**
     * The boolean is forwarded as given; callers decide case sensitivity.
     */
    public static final boolean endsWithIgnoreCase(String str, String str2, boolean z) {
        return JvmStringFunctions.endsWithIgnoreCase(str, str2, z);
    }

    public static final boolean endsWithOptional(String str, String str2, boolean z, int i, Object obj) {
        return JvmStringFunctions.endsWithOptional(str, str2, z, i, obj);
    }

    public static final boolean equalsWithCase(String str, String str2, boolean z) {
        return JvmStringFunctions.equalsWithCase(str, str2, z);
    }

    /**
     * Result and behaviour on empty input come from StringsBase.lastChar.
     */
    public static final char lastChar(CharSequence charSequence) {
        return StringsBase.lastChar(charSequence);
    }

    public static final int lastIndexOfChar(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return CharSequenceFunctions.lastIndexOfChar(charSequence, c, i, z, i2, obj);
    }

    public static final int lastIndexOfString(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return CharSequenceFunctions.lastIndexOfString(charSequence, str, i, z, i2, obj);
    }

    public static final boolean regionMatchesAt(String str, String str2, int i, boolean z, int i2, Object obj) {
        return JvmStringFunctions.regionMatchesAt(str, str2, i, z, i2, obj);
    }

    public static final boolean regionMatchesText(String str, int i, String str2, int i2, int i3, boolean z, int i4, Object obj) {
        return JvmStringFunctions.regionMatchesText(str, i, str2, i2, i3, z, i4, obj);
    }

    public static final String removePrefix(String str, CharSequence charSequence) {
        return CharSequenceFunctions.removePrefix(str, charSequence);
    }

    public static final String removeSuffix(String str, CharSequence charSequence) {
        return CharSequenceFunctions.removeSuffix(str, charSequence);
    }

    public static final String removeSurrounding(String str, String str2, int i, Object obj) {
        return StringTrimFunctions.removeSurrounding(str, str2, i, obj);
    }

    public static final boolean startsWithNoOffset(String str, String str2, boolean z) {
        return JvmStringFunctions.startsWithNoOffset(str, str2, z);
    }

    public static void appendElement(Appendable appendable, Object obj, Function1 transform) throws IOException {
        AppendableFunctions.appendElement(appendable, obj, transform);
    }

    public static boolean startsWithAt(String str, String str2, int i, boolean z) {
        return JvmStringFunctions.startsWithAt(str, str2, i, z);
    }

    public static String substringAfterChar(String str, char c, String str2, int i, Object obj) {
        return CharSequenceFunctions.substringAfterChar(str, c, str2, i, obj);
    }

    public static String substringAfterText(String str, String str2, String str3, int i, Object obj) {
        return CharSequenceFunctions.substringAfterText(str, str2, str3, i, obj);
    }

    public static String substringBeforeChar(String str, char c, String str2) {
        return CharSequenceFunctions.substringBeforeChar(str, c, str2);
    }

    public static String substringAfterLastChar(String str, char c, String str2, int i, Object obj) {
        return CharSequenceFunctions.substringAfterLastChar(str, c, str2, i, obj);
    }

    /**
     * Returns null rather than throwing when the text is not a number, as the nullable return type
     * allows.
     */
    public static Integer toIntOrNull(String str) {
        return StringNumbers.toIntOrNull(str);
    }

    public static String substringBeforeLastChar(String str, char c, String str2, int i, Object obj) {
        return CharSequenceFunctions.substringBeforeLastChar(str, c, str2, i, obj);
    }

    public static String trimIndentation(String str) {
        return StringTrimFunctions.trimIndentation(str);
    }

    /**
     * Same contract as toIntOrNull, for long values.
     */
    public static Long toLongOrNull(String str) {
        return StringNumbers.toLongOrNull(str);
    }

    public static boolean startsWithChar(CharSequence charSequence, char c, boolean z, int i, Object obj) {
        return CharSequenceFunctions.startsWithChar(charSequence, c, z, i, obj);
    }

    public static String substringUntilChar(String str, char c, String str2, int i, Object obj) {
        return CharSequenceFunctions.substringUntilChar(str, c, str2, i, obj);
    }

    public static boolean startsWithOptional(String str, String str2, boolean z, int i, Object obj) {
        return JvmStringFunctions.startsWithOptional(str, str2, z, i, obj);
    }

    /**
     * splitByChars and splitByStrings return a raw List; callers cast the elements themselves.
     */
    public static List splitByChars(CharSequence charSequence, char[] cArr, boolean z, int i, int i2, Object obj) {
        return CharSequenceFunctions.splitByChars(charSequence, cArr, z, i, i2, obj);
    }

    public static List splitByStrings(CharSequence charSequence, String[] strArr, boolean z, int i, int i2, Object obj) {
        return CharSequenceFunctions.splitByStrings(charSequence, strArr, z, i, i2, obj);
    }

    public static String substringBeforeText(String str, String str2, String str3, int i, Object obj) {
        return CharSequenceFunctions.substringBeforeText(str, str2, str3, i, obj);
    }

    public static int indexOfChar(CharSequence charSequence, char c, int i, boolean z, int i2, Object obj) {
        return CharSequenceFunctions.indexOfChar(charSequence, c, i, z, i2, obj);
    }

    public static CharSequence trimText(CharSequence charSequence) {
        return CharSequenceFunctions.trimText(charSequence);
    }

    /**
     * takeChars and takeLastChars forward the count unchanged to StringsBase.
     */
    public static String takeChars(String str, int i) {
        return StringsBase.takeChars(str, i);
    }

    public static String takeLastChars(String str, int i) {
        return StringsBase.takeLastChars(str, i);
    }

    public static int indexOfString(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return CharSequenceFunctions.indexOfString(charSequence, str, i, z, i2, obj);
    }

    public static boolean isBlankText(CharSequence charSequence) {
        return JvmStringFunctions.isBlankText(charSequence);
    }

    public static String repeatText(CharSequence charSequence, int i) {
        return JvmStringFunctions.repeatText(charSequence, i);
    }

    public static String replaceChar(String str, char c, char c2, boolean z, int i, Object obj) {
        return JvmStringFunctions.replaceChar(str, c, c2, z, i, obj);
    }

    public static String replaceText(String str, String str2, String str3, boolean z, int i, Object obj) {
        return JvmStringFunctions.replaceText(str, str2, str3, z, i, obj);
    }
}

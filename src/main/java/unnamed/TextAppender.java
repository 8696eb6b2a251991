/*
 * Appends a value to an Appendable, and uses the caller's transform when one is given.
 */
package unnamed;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

class TextAppender {
    public static <T> void appendTo(Appendable appendable, T value, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Intrinsics.checkNotNullParameter(appendable, "<this>");
        if (transform != null) {
            appendable.append(transform.invoke(value));
            return;
        }
        // Without a transform, null and CharSequence values are appended as they are, and
        // Appendable writes null as "null". A Character goes in as one char, and anything else
        // goes through String.valueOf, so 42 becomes "42".
        if (value == null ? true : value instanceof CharSequence) {
            appendable.append((CharSequence) value);
        } else if (value instanceof Character) {
            appendable.append(((Character) value).charValue());
        } else {
            appendable.append(String.valueOf(value));
        }
    }
}

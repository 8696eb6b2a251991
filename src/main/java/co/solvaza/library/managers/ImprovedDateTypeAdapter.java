/*
 * Converts java.util.Date values to and from JSON strings for Gson, reading several date notations
 * and writing one fixed UTC pattern. FACTORY offers the adapter only for Date. read passes each
 * non-null string to parseDate, which tries an epoch-millisecond number, then a traditional
 * Chinese date-time, then a US date-time, then the UTC pattern, keeping the first that parses.
 * write always emits the UTC pattern. The three DateFormat fields belong to one adapter instance,
 * and parseDate and write are synchronized on it because DateFormat objects are not thread-safe.
 */
package co.solvaza.library.managers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.AppUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

public final class ImprovedDateTypeAdapter extends TypeAdapter<Date> {
    /**
     * Shared builder for the UTC pattern formatter, used by the constructor to create isoFormat.
     */
    public static final ImprovedDateTypeAdapter.DateFormatFactory companion = new ImprovedDateTypeAdapter.DateFormatFactory((DefaultConstructorMarker)null);
    // Hands out this adapter only for java.util.Date
    private static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Intrinsics.checkNotNullParameter(gson, "gson");
            Intrinsics.checkNotNullParameter(typeToken, "typeToken");
            ImprovedDateTypeAdapter adapter;
            // The raw-type test is exact, so Date subclasses such as java.sql.Date do not match
            // and get no adapter here.
            if (Intrinsics.areEqual(typeToken.getRawType(), Date.class)) {
                adapter = new ImprovedDateTypeAdapter();
            } else {
                adapter = null;
            }
            // Returning null tells Gson to ask its other factories for every non-Date type.
            return adapter != null ? (TypeAdapter) AppUtils.cast(adapter) : null;
        }
    };
    private final DateFormat usFormat;
    private final DateFormat chineseFormat;
    private final DateFormat isoFormat;

    public ImprovedDateTypeAdapter() {
        // Style 2 is DateFormat.MEDIUM for both date and time; unlike isoFormat, these two
        // formatters use the device's default time zone.
        DateFormat format = DateFormat.getDateTimeInstance(2, 2, Locale.US);
        Intrinsics.checkNotNullExpressionValue(format, "getDateTimeInstance(2, 2, Locale.US)");
        this.usFormat = format;
        format = DateFormat.getDateTimeInstance(2, 2, Locale.TRADITIONAL_CHINESE);
        Intrinsics.checkNotNullExpressionValue(format, "getDateTimeInstance(2, 2…cale.TRADITIONAL_CHINESE)");
        this.chineseFormat = format;
        // Mask bit 1 makes the factory ignore the null pattern and use its default UTC pattern.
        this.isoFormat = ImprovedDateTypeAdapter.DateFormatFactory.createIsoFormat$default(companion, (String)null, 1, (Object)null);
    }

    private final synchronized Date parseDate(String value) {
        Date parsed;
        try {
            // All dots are stripped before the number is read as epoch milliseconds, so
            // "1700000000.000" becomes 1700000000000. Any other text makes parseLong throw and
            // moves on to the locale formats.
            parsed = new Date(Long.parseLong(StringsKt.replace(value, ".", "", false)));
        } catch (Exception notTimestamp) {
            try {
                // The order of attempts matters: the first format that accepts the string decides
                // the result, even if a later one would also match.
                parsed = this.chineseFormat.parse(value);
            } catch (ParseException notChinese) {
                try {
                    parsed = this.usFormat.parse(value);
                } catch (ParseException notUs) {
                    try {
                        parsed = this.isoFormat.parse(value);
                    } catch (ParseException notIso) {
                        // Only the last failure is logged, and the field becomes null instead of
                        // failing the whole JSON read.
                        AppUtils.logError(notIso);
                        parsed = null;
                    }
                }
            }
        }

        return parsed;
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        Intrinsics.checkNotNullParameter(in, "in");
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            String it = in.nextString();
            Intrinsics.checkNotNullExpressionValue(it, "`in`.nextString()");
            return this.parseDate(it);
        }
    }

    @Override
    public synchronized void write(JsonWriter out, Date value) throws IOException {
        Intrinsics.checkNotNullParameter(out, "out");
        if (value == null) {
            out.nullValue();
        } else {
            // Output is always UTC with a literal Z, whatever the time zone the Date was built in.
            out.value(this.isoFormat.format(value));
        }

    }

    public static final class DateFormatFactory {
        private DateFormatFactory() {
        }

        public final DateFormat createFormat(String pattern) {
            Intrinsics.checkNotNullParameter(pattern, "pattern");
            // Locale.US keeps month names and digits fixed whatever the device locale is.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            // UTC matters because the default pattern writes a literal Z rather than a real
            // offset.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return (DateFormat)format;
        }

        /**
         * Default-argument bridge: when bit 1 of mask is set, the caller's pattern is replaced by
         * the default ISO-style pattern.
         */
        public static DateFormat createIsoFormat$default(ImprovedDateTypeAdapter.DateFormatFactory factory, String pattern, int mask, Object unused) {
            if ((mask & 1) != 0) {
                pattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
            }

            return factory.createFormat(pattern);
        }

        public DateFormatFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}

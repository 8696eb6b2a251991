/*
 * A Joda-Time converter that fills a mutable period from an ISO-8601 period string. It accepts
 * only strings that the standard ISO period formatter consumes in full. INSTANCE is a shared
 * instance, and getSupportedType reports String.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.PeriodConverter;
import org.joda.time.format.ISOPeriodFormat;
import org.joda.time.format.PeriodFormatter;

class StringFormatValidator extends AbstractConverter implements PeriodConverter {

	static final StringFormatValidator INSTANCE = new StringFormatValidator();

	protected StringFormatValidator() {
		super();
	}

	@Override
	public void setInto(ReadWritablePeriod buffer, Object value, Chronology context) {
		String format = (String) value;
		PeriodFormatter parser = ISOPeriodFormat.standard();
		// Clearing first makes any field missing from the string end up zero instead of keeping an
		// old value.
		buffer.clear();
		int position = parser.parseInto(buffer, format, 0);
		// A negative position means parsing failed, and a smaller positive one means trailing
		// text. For example, "P1Dx" stops at 3, which is less than its length of 4, so it is
		// rejected.
		if (position < format.length()) {
			if (position < 0) {
				// parse again with the buffer's type to raise a detailed error
				parser.withParseType(buffer.getPeriodType()).parseMutablePeriod(format);
			}

			throw new IllegalArgumentException("Invalid format: \"" + format + "\"");
		}
	}

	@Override
	public Class<?> getSupportedType() {
		return String.class;
	}

}

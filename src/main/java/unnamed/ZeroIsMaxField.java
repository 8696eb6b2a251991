/*
 * Joda-Time field decorator that shows a zero-based field as running from 1 to max + 1, with the
 * wrapped 0 read as the top value. Example: a wrapped 0..23 field becomes 1..24, where 0 reads as
 * 24. get and set convert between the two views. Arithmetic, rounding and range queries pass
 * straight to the wrapped field, since those do not depend on how a value is labelled.
 */
package unnamed;

import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.field.DecoratedDateTimeField;
import org.joda.time.field.FieldUtils;

public final class ZeroIsMaxField extends DecoratedDateTimeField {

	public ZeroIsMaxField(DateTimeField field, DateTimeFieldType type) {
		super(field, type);
		// The 0-to-max mapping only holds when the wrapped field starts at zero.
		if (field.getMinimumValue() != 0) {
			throw new IllegalArgumentException("Wrapped field's minumum value must be zero");
		}
	}

	@Override
	public long add(long instant, int value) {
		// add passes through unchanged, because shifting by a count gives the same instant in
		// either numbering.
		return getWrappedField().add(instant, value);
	}

	@Override
	public int get(long instant) {
		int value = getWrappedField().get(instant);
		// Only 0 is relabelled. Example: wrapped 0 reads as 24 and wrapped 5 stays 5.
		return (value == 0 ? getMaximumValue() : value);
	}

	@Override
	public DurationField getRangeDurationField() {
		return getWrappedField().getRangeDurationField();
	}

	@Override
	public int getMaximumValue() {
		// One above the wrapped maximum, because the wrapped 0 takes that top slot.
		return getWrappedField().getMaximumValue() + 1;
	}

	@Override
	public int getMinimumValue() {
		return 1;
	}

	@Override
	public boolean isLeap(long instant) {
		return getWrappedField().isLeap(instant);
	}

	@Override
	public long remainder(long instant) {
		return getWrappedField().remainder(instant);
	}

	@Override
	public long roundCeiling(long instant) {
		return getWrappedField().roundCeiling(instant);
	}

	@Override
	public long roundFloor(long instant) {
		return getWrappedField().roundFloor(instant);
	}

	@Override
	public long roundHalfCeiling(long instant) {
		return getWrappedField().roundHalfCeiling(instant);
	}

	@Override
	public long roundHalfEven(long instant) {
		return getWrappedField().roundHalfEven(instant);
	}

	@Override
	public long roundHalfFloor(long instant) {
		return getWrappedField().roundHalfFloor(instant);
	}

	@Override
	public long set(long instant, int value) {
		int max = getMaximumValue();
		// Accepts 1 to max and maps max back to the wrapped 0. Example: set 24 stores 0, and set 0
		// fails the bounds check.
		FieldUtils.verifyValueBounds(this, value, 1, max);
		if (value == max) {
			value = 0;
		}
		return getWrappedField().set(instant, value);
	}
}

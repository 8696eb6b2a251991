package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.field.DecoratedDateTimeField;
import org.joda.time.field.FieldUtils;

/**
 * This field extends the generic datetime field {@link DecoratedDateTimeField} and
 * forces the minimum value to 1.
 */
final class YearOfEraField extends DecoratedDateTimeField {
    private final Chronology chronology;

    /**
     * Constructs YearOfEraField delegating to the given year field.
     * @param yearField the wrapped year field
     */
    YearOfEraField(DateTimeField yearField, Chronology chronology) {
        super(yearField, DateTimeFieldType.yearOfEra());
        this.chronology = chronology;
    }

    /**
     * Adds the given number of years to a timestamp using the wrapped field.
     *
     * @param timestamp timestamp to be added to the field
     * @param add       number of years to be added to the field
     */
    @Override
    public long add(long timestamp, int add) {
        // Adds on the signed wrapped year. Stepping back one year from wrapped year 1 gives
        // wrapped 0, which reads as year of era 1 of the earlier era.
        return getWrappedField().add(timestamp, add);
    }

    /**
     * Get the year of era field, a timestamp. If the year of era is 0 or
     * negative, a transformation is done before returning the value.
     *
     * @param timestamp get the year of era field, a timestamp
     * @return the year field.
     */
    @Override
    public int get(long timestamp) {
        // Years at or below zero fold to positive: 0 becomes 1 and -1 becomes 2. Positive years
        // pass unchanged, so get never returns below 1.
        int year = getWrappedField().get(timestamp);
        if (year <= 0) {
            year = 1 - year;
        }
        return year;
    }

    /**
     * Get value for the year from the maximum as set in the delegating field.
     *
     * @return maximum year
     */
    @Override
    public int getMaximumValue() {
        // The maximum is unchanged because positive wrapped years map to themselves.
        return getWrappedField().getMaximumValue();
    }

    @Override
    public DurationField getRangeDurationField() {
        return this.chronology.years();
    }

    /**
     * Rounds a timestamp using the wrapped field.
     *
     * @param timestamp timestamp to round
     * @return rounded timestamp
     */
    @Override
    public long roundFloor(long timestamp) {
        return getWrappedField().roundFloor(timestamp);
    }

    /**
     * Rounds a timestamp using the wrapped field.
     *
     * @param timestamp timestamp to round
     * @return rounded timestamp
     */
    @Override
    public long roundCeiling(long timestamp) {
        return getWrappedField().roundCeiling(timestamp);
    }

    /**
     * Rounds a timestamp using the wrapped field.
     *
     * @param timestamp timestamp to round
     * @return rounded timestamp
     */
    @Override
    public long roundHalfEven(long timestamp) {
        return getWrappedField().roundHalfEven(timestamp);
    }

    /**
     * Sets the year of era. If the year at the timestamp is 0 or negative,
     * the value is transformed before being set.
     *
     * @param timestamp timestamp to set the year on
     * @param year      year of era to be applied, at least 1
     * @return the updated timestamp
     */
    @Override
    public long set(long timestamp, int year) {
        // Validated against 1..maximum before folding, so 0 and negative years are rejected.
        FieldUtils.verifyValueBounds(this, year, 1, getMaximumValue());
        // The era comes from the existing timestamp. Setting 5 on a timestamp whose year is -3
        // writes 1 - 5 = -4, which keeps the earlier era.
        if (this.chronology.year().get(timestamp) <= 0) {
            year = 1 - year;
        }
        return super.set(timestamp, year);
    }

    /**
     * Get the minimum value for the year.
     *
     * @return minimum value of the year
     */
    @Override
    public int getMinimumValue() {
        return 1;
    }
}

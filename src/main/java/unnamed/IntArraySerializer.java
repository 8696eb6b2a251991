/*
 * Joda-Time period converter for TimeBounds values. If no chronology is given, setInto takes it
 * from the bounds' zone. It asks that chronology for the period values between the start and end
 * millis and copies them into the target by index.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.PeriodConverter;

class IntArraySerializer extends AbstractConverter implements PeriodConverter {

    static final IntArraySerializer INSTANCE = new IntArraySerializer();

    protected IntArraySerializer() {
        super();
    }

    @Override
    public void setInto(ReadWritablePeriod target, Object value, Chronology typeHint) {
        // Any value that is not a TimeBounds, the type reported by getSupportedType, fails this
        // cast.
        TimeBounds r = (TimeBounds)value;
        if(typeHint == null) {
            typeHint = DateTimeUtils.getChronology(r.getZone());
        }
        
        int[] i = typeHint.get(target, r.getStartMillis(), r.getEndMillis());
        for(int j = 0; j < i.length; j++) {
            target.setValue(j, i[j]);
        }
    }

    @Override
    public Class<?> getSupportedType() {
        return TimeBounds.class;
    }
}

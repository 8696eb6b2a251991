/*
 * Shared Joda-Time converter instance whose supported type is java.util.Calendar.
 */
package unnamed;

import java.util.Calendar;
import org.joda.time.convert.AbstractConverter;

final class CalendarType extends AbstractConverter {

    static final CalendarType INSTANCE = new CalendarType();

    protected CalendarType() {
    }

    @Override
    public Class<?> getSupportedType() {
        return Calendar.class;
    }

}

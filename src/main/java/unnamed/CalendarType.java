package unnamed;

import java.util.Calendar;

/**
 * Stateless type descriptor for java.util.Calendar; use the shared INSTANCE.
 */
final class CalendarType extends TypeBase {

    static final CalendarType INSTANCE = new CalendarType();

    protected CalendarType() {
    }

    @Override
    public Class<?> getType() {
        return Calendar.class;
    }

}

package unnamed;

/**
 * Shared holder of dispatcher references, created once at class load.
 */
public final class SchedulerProvider {
    public static final SchedulerProvider INSTANCE = new SchedulerProvider();
    private static final wr defaultDispatcher = ly.h;
    private static final wr secondaryDispatcher = wg2.b;
    private static final wr ioDispatcher = ay.c;

    private SchedulerProvider() {
    }

    public static final wr getDefaultDispatcher() {
        return defaultDispatcher;
    }

    public static final wr getIoDispatcher() {
        return ioDispatcher;
    }

    public static final w11 getMainDispatcher() {
        return y11.c;
    }
}

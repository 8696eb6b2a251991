/*
 * Supplies the string from StringModule, checked by NullChecks.checkNotNull, through one shared
 * instance that the holder class creates on first use of create.
 */
package unnamed;

public final class StringFactory implements ValueProvider<String> {
    public static StringFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provideString() {
        return NullChecks.checkNotNull(StringModule.provideString(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideString();
    }

    private static final class InstanceHolder {
        private static final StringFactory INSTANCE = new StringFactory();
    }
}

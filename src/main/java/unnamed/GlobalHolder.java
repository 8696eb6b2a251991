package unnamed;

/**
 * Holds the single shared {@link GlobalInstance}.
 */
final class GlobalHolder {

    /**
     * Created during class initialization; every caller receives this same object.
     */
    private static final GlobalInstance instance = new GlobalInstance();

    static GlobalInstance getInstance() {
        return instance;
    }
}

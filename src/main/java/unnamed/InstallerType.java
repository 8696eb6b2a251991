package unnamed;

/**
 * Enum of application installer type
 */
public enum InstallerType {
    DEVELOPER(0x01),
    USER_SIDELOAD(0x02),
    TEST_DISTRIBUTION(0x03),
    APP_STORE(0x04);

    private final int code;

    InstallerType(int code) {
        this.code = code;
    }

    /**
     * @param packageInstaller package name of installer
     * @return APP_STORE when an installer is given, DEVELOPER otherwise
     */
    public static InstallerType fromSource(String packageInstaller) {
        // Any non-null installer name yields APP_STORE; USER_SIDELOAD and TEST_DISTRIBUTION are
        // never returned here.
        if (packageInstaller != null) {
            return InstallerType.APP_STORE;
        }
        return InstallerType.DEVELOPER;
    }

    /**
     * @return installer type as int
     */
    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        // Prints the numeric code, so APP_STORE gives "4".
        return Integer.toString(code);
    }

}

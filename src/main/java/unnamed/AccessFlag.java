/*
 * Turns a bit mask into the set of flags whose values share at least one bit with it; each
 * constant carries a fixed long value.
 */
package unnamed;

import java.util.EnumSet;

public enum AccessFlag {
    None(0),
    Enabled(1),
    RequireConfirm(2);

    public static final EnumSet<AccessFlag> ALL_VALUES = EnumSet.allOf(AccessFlag.class);
    private final long value;


    /**
     * None has value 0, so it is never added. A mask of 3 yields Enabled (1 & 3 = 1) and
     * RequireConfirm (2 & 3 = 2).
     */
    public static EnumSet<AccessFlag> fromMask(long mask) {
        EnumSet<AccessFlag> flags = EnumSet.noneOf(AccessFlag.class);

        for (AccessFlag flag : ALL_VALUES) {
            if ((flag.getValue() & mask) != 0) {
                flags.add(flag);
            }
        }

        return flags;
    }

    private AccessFlag(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }
}

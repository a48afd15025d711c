/*
 * Builds a table from CheckFailReason ordinal to switch branch number, sized to the enum's value
 * count. Ordinals 3, 2, 0 and 1 receive branches 1 to 4. Each entry is guarded by its own try
 * against NoSuchFieldError.
 */
package enumswitch;

import app.checkout.state.CheckFailReason;

public final class TownEnumMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to the branch numbers of a switch.
    static {
        int[] mapping = new int[CheckFailReason.values().length];
        try {
            CheckFailReason anotherTown = CheckFailReason.ANOTHER_TOWN;
            mapping[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CheckFailReason anotherTown = CheckFailReason.ANOTHER_TOWN;
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CheckFailReason anotherTown = CheckFailReason.ANOTHER_TOWN;
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CheckFailReason anotherTown = CheckFailReason.ANOTHER_TOWN;
            // With four constants the finished table is [3, 4, 2, 1].
            mapping[1] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

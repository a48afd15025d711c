/*
 * Builds a table from CategoryKind ordinal to switch branch number, sized to the enum's value
 * count. Ordinals 0, 1, 3, 4 and 2 receive branches 1 to 5 in that order. Slots that are not
 * assigned stay 0. Each assignment sits in its own try, so a NoSuchFieldError skips only that
 * entry.
 */
package enumswitch;

import catalog.CategoryKind;

public final class CategoryEnumMapping {
    public static final int[] $EnumSwitchMapping$0;

    // Maps enum ordinals to the branch numbers of a switch.
    static {
        int[] mapping = new int[CategoryKind.values().length];
        try {
            CategoryKind.Companion companion = CategoryKind.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CategoryKind.Companion companion = CategoryKind.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CategoryKind.Companion companion = CategoryKind.Companion;
            mapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CategoryKind.Companion companion = CategoryKind.Companion;
            mapping[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CategoryKind.Companion companion = CategoryKind.Companion;
            // With five constants the finished table is [1, 2, 5, 3, 4], because ordinal 2 is
            // assigned last.
            mapping[2] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

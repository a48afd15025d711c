package app.ui.sizing;

import units.DimensionDp;
import units.DpValue;

public final class DefaultPresets {
    public static final DefaultPresets INSTANCE;

    /**
     * Static, so callers don't need INSTANCE. The preset is always a fixed 8.
     */
    public static DpValue getDefaultPreset() {
        return DimensionDp.of(8);
    }

    static {
        INSTANCE = new DefaultPresets();
    }
}

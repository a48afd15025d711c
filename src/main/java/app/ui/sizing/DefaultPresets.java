package app.ui.sizing;

import androidx.compose.ui.graphics.Shape;

public final class DefaultPresets {
    public static final DefaultPresets INSTANCE;

    /**
     * Static, so callers don't need INSTANCE. The preset is always a fixed 8 dp rounded shape.
     */
    public static Shape getDefaultPreset() {
        return AppShapes.INSTANCE.getSmall();
    }

    static {
        INSTANCE = new DefaultPresets();
    }
}

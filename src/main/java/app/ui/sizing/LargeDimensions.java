/*
 * Supplies fixed float measurements through the DimensionProvider getters and one shared INSTANCE,
 * with getStart returning OFFSET (308), getEnd SPACING and getBottom PADDING.
 */
package app.ui.sizing;

public final class LargeDimensions implements DimensionProvider {
    public static final float ICON_SIZE = 68;
    public static final float HEIGHT = 308;
    public static final LargeDimensions INSTANCE;
    // Starts at its own height.
    public static final float OFFSET = HEIGHT;
    public static final float SPACING = 24;
    public static final float PADDING = 16;

    @Override
    public final float getStart() {
        return OFFSET;
    }

    @Override
    public final float getTop() {
        // Top reuses the icon size constant, so it returns 68.
        return ICON_SIZE;
    }

    @Override
    public final float getEnd() {
        return SPACING;
    }

    @Override
    public final float getBottom() {
        return PADDING;
    }

    @Override
    public final float getHeight() {
        return HEIGHT;
    }

    static {
        INSTANCE = new LargeDimensions();
    }
}

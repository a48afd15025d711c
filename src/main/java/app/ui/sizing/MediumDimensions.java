/*
 * Mirrors LargeDimensions value for value except OFFSET, so getStart returns 232 instead of 308,
 * while the other getters map constants the same way through the shared INSTANCE.
 */
package app.ui.sizing;

public final class MediumDimensions implements DimensionProvider {
    public static final float ICON_SIZE = 68;
    public static final float HEIGHT = 308;
    public static final MediumDimensions INSTANCE;
    /**
     * 232 equals SmallDimensions.HEIGHT.
     */
    public static final float OFFSET = 232;
    public static final float SPACING = 24;
    public static final float PADDING = 16;

    @Override
    public final float getStart() {
        return OFFSET;
    }

    @Override
    public final float getTop() {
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
        INSTANCE = new MediumDimensions();
    }
}

/*
 * Smallest measurement set behind DimensionProvider, shared as INSTANCE: getStart gives 0, getTop
 * 20, getEnd 16, getBottom 12 and getHeight 232.
 */
package app.ui.sizing;

public final class SmallDimensions implements DimensionProvider {
    public static final float ICON_SIZE = 20;
    public static final float HEIGHT = 232;
    public static final SmallDimensions INSTANCE;
    public static final float OFFSET = 0;
    public static final float SPACING = 16;
    public static final float PADDING = 12;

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
        // MediumDimensions reuses this 232 as its start offset.
        return HEIGHT;
    }

    static {
        INSTANCE = new SmallDimensions();
    }
}

/*
 * Derives the bird's lift and size constants from GameConstants.groundHeight when the class loads.
 */
package app.brinolio;

public final class BirdDimensions {
    public static final float baseArea;
    public static final float baseSpan;
    public static final float baseUnit;
    public static final float halfSize;
    public static float liftSpeed;
    public static float maxLift;
    public static final float minLift;

    static {
        minLift = 0;
        // Reading groundHeight first initializes GameConstants. With its 660 screen height this
        // gives a lift of about 39.6, a maxLift of about 57.0 and a halfSize of about 19.8.
        float lift = GameConstants.groundHeight * 0.3f;
        liftSpeed = lift;
        maxLift = lift * 1.44f;
        halfSize = lift / 2.0f;
        baseUnit = 4;
        baseArea = baseUnit * baseUnit;
        baseSpan = baseUnit * 16;
    }

    public BirdDimensions() {
    }
}

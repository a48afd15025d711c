/*
 * Computes screen-relative game limits from a 660 screen height and builds the two starting pipe
 * templates.
 */
package app.brinolio;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class GameConstants {
    public static final float pipeFirstX;
    public static final float segmentCount;
    public static float screenHeight;
    public static float bottomLimit;
    public static float topLimit;
    public static float minPipeHeight;
    public static float groundHeight;
    public static final float zero;
    public static final List<PipeState> pipes;

    static {
        PipeState[] templates = new PipeState[2];
        float iconSize = 60.0f; // the 60 dp icon size of CardSection
        float hiddenOffset = -iconSize;
        pipeFirstX = 50 + (2 * iconSize);
        segmentCount = 4;
        zero = 0;
        float height = 660.0f;
        screenHeight = height;
        bottomLimit = 0.6f * height;
        topLimit = 0.4f * height;
        minPipeHeight = 0.2f * height;
        groundHeight = height * 0.19999997f;
        // This must come after the limits above, because PipeState reads minPipeHeight,
        // bottomLimit, screenHeight and groundHeight. Mask 14 includes bit 2, so each template
        // gets a random upper height in 132..396. The offsets are 170 and (412 + 510) / 2 = 461.
        templates[0] = new PipeState(pipeFirstX, 0.0f, 14);
        templates[1] = new PipeState((412.0f + (pipeFirstX * 3)) / 2.0f, 0.0f, 14);
        pipes = CollectionsKt.listOf(templates);
        new PipeState(hiddenOffset, topLimit, 12);
    }
}

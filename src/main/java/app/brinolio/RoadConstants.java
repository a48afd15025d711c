package app.brinolio;

import app.imagedecoder.CategoryHelper;

import java.util.List;

public final class RoadConstants {
    public static float baseOffset;
    /**
     * baseOffset is still 0 when this list is built, so both states hold 0.
     */
    public static final List<RoadState> roadStates = CategoryHelper.listOf(new RoadState[]{new RoadState(0), new RoadState(RoadConstants.baseOffset)});
}

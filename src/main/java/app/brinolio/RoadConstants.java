/*
 * Holds the starting road states and a mutable base offset.
 */
package app.brinolio;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class RoadConstants {
    public static float baseOffset;
    /**
     * Built while baseOffset still holds its default, so both entries start at offset 0, and later
     * changes to baseOffset do not alter the list.
     */
    public static final List<RoadState> roadStates = CollectionsKt.listOf(new RoadState[]{new RoadState(0), new RoadState(RoadConstants.baseOffset)});
}

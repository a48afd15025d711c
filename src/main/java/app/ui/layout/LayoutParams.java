/*
 * Immutable pair of layout coordinates and a text layout result; EMPTY holds null for both, and
 * copy builds a new pair from an existing one plus replacement values.
 */
package app.ui.layout;

import androidx.compose.ui.layout.LayoutCoordinates;

import androidx.compose.ui.node.NodeCoordinator;

import androidx.compose.ui.text.TextLayoutResult;

public final class LayoutParams {
    public static final LayoutParams EMPTY = new LayoutParams(null, null);

    public final LayoutCoordinates coordinates;

    public final TextLayoutResult textLayoutResult;

    public LayoutParams(LayoutCoordinates coordinates, TextLayoutResult textLayoutResult) {
        this.coordinates = coordinates;
        this.textLayoutResult = textLayoutResult;
    }

    // Bits of the mask select which values are taken over from the given instance.
    public static LayoutParams copy(LayoutParams layoutInput, NodeCoordinator nodeCoordinates, TextLayoutResult textLayoutResult, int i) {
        // For example, mask 1 keeps layoutInput.coordinates and takes the given textLayoutResult,
        // mask 0 takes both arguments, and mask 3 repeats both of layoutInput's values.
        LayoutCoordinates coordinates = (i & 1) != 0 ? layoutInput.coordinates : nodeCoordinates;
        TextLayoutResult result = (i & 2) != 0 ? layoutInput.textLayoutResult : textLayoutResult;
        return new LayoutParams(coordinates, result);
    }
}

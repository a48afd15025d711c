/*
 * Contract for picking a popup's vertical position from anchor bounds and menu height.
 */
package app.ui.popup;

import androidx.compose.ui.unit.IntRect;

public interface VerticalPositioner {
    int position(IntRect anchorBounds, long size, int menuHeight);
}

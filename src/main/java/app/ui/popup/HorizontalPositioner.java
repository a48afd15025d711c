/*
 * Contract for picking a popup's horizontal position from anchor bounds, menu width and layout
 * direction.
 */
package app.ui.popup;

import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.LayoutDirection;

public interface HorizontalPositioner {
    int position(IntRect anchorBounds, long size, int menuWidth, LayoutDirection layoutDirection);
}

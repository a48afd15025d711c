/*
 * Holds one cubic Bézier easing, built once when the class loads and shared by every user.
 */
package app.ui.popup;

import androidx.compose.animation.core.CubicBezierEasing;

public final class PopupDefaults {
    public static final CubicBezierEasing popupEasing;

    static {
        popupEasing = new CubicBezierEasing(0.1f, 0.1f, 0.0f, 1.0f);
    }
}

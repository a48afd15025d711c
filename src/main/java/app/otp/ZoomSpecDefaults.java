/*
 * Holds one shared AnimationSpec, built once at class load from a ShelfIconsComposable and a fixed
 * key, with its last flag set to false.
 */
package app.otp;

import app.shelf2.ShelfIconsComposable;
import compose.internal.AnimationSpec;

public final class ZoomSpecDefaults {
    public static final AnimationSpec defaultZoomSpec;

    static {
        ShelfIconsComposable shelfIconsComposable = new ShelfIconsComposable((byte) 0, 1);
        defaultZoomSpec = new AnimationSpec(-583258629, shelfIconsComposable, false);
    }
}

package app.otp;

import app.shelf2.ShelfIconsComposable;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ZoomSpecDefaults {
    public static final ComposableLambda defaultZoomSpec;

    static {
        ShelfIconsComposable shelfIconsComposable = new ShelfIconsComposable((byte) 0, 1);
        // Built once in the static initializer and shared by every reader.
        defaultZoomSpec = new ComposableLambda(-583258629, shelfIconsComposable, false);
    }
}

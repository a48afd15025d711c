package app.elvovia;

import app.shelf2.ShelfIconsComposable;

import androidx.compose.runtime.internal.ComposableLambda;

public final class FilterMapDefaults {
    public static final ComposableLambda DEFAULT_STYLE;

    static {
        ShelfIconsComposable textStyle = new ShelfIconsComposable((byte)0, 5);
        // Built once in the static initializer and shared by all users.
        DEFAULT_STYLE = new ComposableLambda(588254632, textStyle, false);
    }
}

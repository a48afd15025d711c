package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletonC {
    public static final ComposableLambda lambda;

    static {
        // Built once when the class initialises, so every use shares this instance.
        lambda = new ComposableLambda(-700856735, new ContentRenderer(0), false);
    }
}

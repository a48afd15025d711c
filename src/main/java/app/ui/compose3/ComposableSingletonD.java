package app.ui.compose3;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletonD {
    public static final ComposableLambda lambda;

    static {
        // Built once when the class initialises, so every use shares this instance.
        lambda = new ComposableLambda(1996505298, new ItemTextLambda(), false);
    }
}

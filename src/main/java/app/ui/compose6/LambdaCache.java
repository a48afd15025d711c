package app.ui.compose6;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Created once in the static initializer and shared by every caller.
 */
public final class LambdaCache {
    public static final ComposableLambda composableLambda;

    static {
        SlotContentLambda slotLambda = new SlotContentLambda(0);
        composableLambda = new ComposableLambda(-1701016138, slotLambda, false);
    }
}

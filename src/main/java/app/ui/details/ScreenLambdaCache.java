package app.ui.details;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ScreenLambdaCache {
    public static final ComposableLambda composableLambda;

    static {
        ComposeLambdaDispatcher dispatcher = new ComposeLambdaDispatcher(0);
        // Created once when the class loads; all callers share this instance.
        composableLambda = new ComposableLambda(1853150279, dispatcher, false);
    }
}

package app.delivery.ui;

import app.compose.support.IndexedLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public final class BasketLambdaB {
    /**
     * Created once at class load, so every caller gets this same instance.
     */
    public static final ComposableLambda cachedLambda;

    static {
        IndexedLambda indexedLambda = new IndexedLambda(1);
        cachedLambda = new ComposableLambda(1384857140, indexedLambda, false);
    }
}

package app.ui.compose3;

import app.mobile.callbacks.ProductStatesLambda;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletonB {
    public static final ComposableLambda lambda;

    static {
        // Built once when the class initialises, so every use shares this instance.
        lambda = new ComposableLambda(1437376617, new ProductStatesLambda((byte) 0, 1), false);
    }
}

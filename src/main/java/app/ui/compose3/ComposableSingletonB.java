/*
 * Holds one shared AnimationSpec, built at class load around a ProductStatesLambda made from byte
 * 0 and 1.
 */
package app.ui.compose3;

import app.mobile.callbacks.ProductStatesLambda;

import compose.internal.AnimationSpec;

public final class ComposableSingletonB {
    public static final AnimationSpec lambda;

    static {
        lambda = new AnimationSpec(1437376617, new ProductStatesLambda((byte) 0, 1), false);
    }
}

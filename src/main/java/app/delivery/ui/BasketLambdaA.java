/*
 * Builds one shared AnimationSpec from a MultiLambda(2), once, when the class is first
 * initialised.
 */
package app.delivery.ui;

import app.compose.support.MultiLambda;

import compose.internal.AnimationSpec;

public final class BasketLambdaA {
    public static final AnimationSpec cachedLambda;

    static {
        MultiLambda multiLambda = new MultiLambda(2);
        cachedLambda = new AnimationSpec(-1083173895, multiLambda, false);
    }
}

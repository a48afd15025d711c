/*
 * Builds one shared AnimationSpec from an IndexedLambda(1), once, when the class is first
 * initialised.
 */
package app.delivery.ui;

import app.compose.support.IndexedLambda;

import compose.internal.AnimationSpec;

public final class BasketLambdaB {
    public static final AnimationSpec cachedLambda;

    static {
        IndexedLambda indexedLambda = new IndexedLambda(1);
        cachedLambda = new AnimationSpec(1384857140, indexedLambda, false);
    }
}

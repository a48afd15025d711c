/*
 * Holds one static composable lambda, created once during class initialization from a
 * ProductListComposables built with 4 and a constant int first argument.
 */
package app.search.ui;

import compose.internal.ComposableLambdaImpl;
import app.lambdas.defaults.ProductListComposables;

public final class ComposeLambdaHolderA {
    public static final ComposableLambdaImpl lambda;

    static {
        ProductListComposables productListComposables = new ProductListComposables(4);
        lambda = new ComposableLambdaImpl(1907043858, productListComposables, false);
    }
}

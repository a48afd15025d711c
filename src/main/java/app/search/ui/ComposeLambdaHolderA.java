/*
 * Holds one g0.f_2, built at class initialization from a ProductListComposables with 4, a fixed
 * int and false.
 */
package app.search.ui;

import app.lambdas.defaults.ProductListComposables;

public final class ComposeLambdaHolderA {
    public static final g0.f_2 lambda;

    static {
        ProductListComposables productListComposables = new ProductListComposables(4);
        lambda = new g0.f_2(1907043858, productListComposables, false);
    }
}

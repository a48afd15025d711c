/*
 * Holds one static composable lambda, created during class initialization from a
 * ProductCatalogFunction2 built with (byte) 0 and 3, plus a constant int.
 */
package app.search.ui;

import compose.internal.ComposableLambdaImpl;
import app.lambdas.defaults.ProductCatalogFunction2;

public final class ComposeLambdaHolderC {
    public static final ComposableLambdaImpl lambda;

    static {
        ProductCatalogFunction2 productCatalogFunction2 = new ProductCatalogFunction2((byte) 0, 3);
        lambda = new ComposableLambdaImpl(1275209564, productCatalogFunction2, false);
    }
}

package app.search.ui;

import app.lambdas.defaults.ProductCatalogFunction2;

public final class ComposeLambdaHolderC {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        ProductCatalogFunction2 productCatalogFunction2 = new ProductCatalogFunction2((byte) 0, 3);
        // Built once when the class loads; all callers reuse this same lambda.
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1275209564, false, productCatalogFunction2);
    }
}

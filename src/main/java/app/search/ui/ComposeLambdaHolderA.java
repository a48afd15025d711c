package app.search.ui;

import app.lambdas.defaults.ProductListComposables;

public final class ComposeLambdaHolderA {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        ProductListComposables productListComposables = new ProductListComposables(4);
        // Built once in the static initializer, so every caller shares this one instance.
        lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1907043858, false, productListComposables);
    }
}

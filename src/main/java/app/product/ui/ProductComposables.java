/*
 * Holds one AnimationSpec built once in the static initializer. It wraps PreorderContentLambda
 * variant 1 under a fixed key, and false is passed as its last argument.
 */
package app.product.ui;

import app.preorder.PreorderContentLambda;

public final class ProductComposables {

    static {
        cachedContent = new compose.internal.AnimationSpec(-1970205636, new PreorderContentLambda(1), false);
    }

    public static final compose.internal.AnimationSpec cachedContent;
}

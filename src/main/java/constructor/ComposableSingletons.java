/*
 * Builds two g0.f_2 holders once, at class initialisation, from HeaderLambda(2) and
 * ContentLambda(1) with fixed int keys; renderShelf passes headerComposable to Card.
 */
package constructor;

import app.product.compose.ContentLambda;
import header.HeaderLambda;

public final class ComposableSingletons {
    public static final g0.f_2 headerComposable;
    public static final g0.f_2 contentComposable;

    static {
        HeaderLambda headerLambda = new HeaderLambda(2);
        headerComposable = new g0.f_2(-1270148912, headerLambda, false);
        ContentLambda contentLambda = new ContentLambda(1);
        contentComposable = new g0.f_2(-269117674, contentLambda, false);
    }
}

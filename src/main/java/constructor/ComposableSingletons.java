/*
 * Holds two composable lambdas, each created once with a fixed key when the class loads;
 * renderShelf passes headerComposable to its Card.
 */
package constructor;

import compose.internal.ComposableLambdaImpl;
import app.product.compose.ContentLambda;
import header.HeaderLambda;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl headerComposable;
    public static final ComposableLambdaImpl contentComposable;

    static {
        HeaderLambda headerLambda = new HeaderLambda(2);
        headerComposable = new ComposableLambdaImpl(-1270148912, headerLambda, false);
        ContentLambda contentLambda = new ContentLambda(1);
        contentComposable = new ComposableLambdaImpl(-269117674, contentLambda, false);
    }
}

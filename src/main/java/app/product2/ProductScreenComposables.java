/*
 * Holds one shared composable lambda, created at class load, that wraps a ProductScreenLambda
 * built with argument 0.
 */
package app.product2;

public final class ProductScreenComposables {
    public static final compose.internal.ComposableLambdaImpl lambda = new compose.internal.ComposableLambdaImpl(-1469323712, new ProductScreenLambda(0), false);
}

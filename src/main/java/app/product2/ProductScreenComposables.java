package app.product2;

public final class ProductScreenComposables {
    /**
     * Shared instance created once when the class loads, wrapping ProductScreenLambda(0).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1469323712, false, new ProductScreenLambda(0));
}

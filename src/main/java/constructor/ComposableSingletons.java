package constructor;

import app.product.compose.ContentLambda;
import header.HeaderLambda;

/**
 * Built once when the class loads, so every caller shares these two instances instead of creating
 * new ones.
 */
public final class ComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda headerComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda contentComposable;

    static {
        HeaderLambda headerLambda = new HeaderLambda(2);
        headerComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1270148912, false, headerLambda);
        ContentLambda contentLambda = new ContentLambda(1);
        contentComposable = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-269117674, false, contentLambda);
    }
}

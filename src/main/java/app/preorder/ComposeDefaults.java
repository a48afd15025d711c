/*
 * Holds one shared composable lambda built from PreorderContentLambda with kind 0.
 */
package app.preorder;

public final class ComposeDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultValue = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(651596093, false, new PreorderContentLambda(0));
}

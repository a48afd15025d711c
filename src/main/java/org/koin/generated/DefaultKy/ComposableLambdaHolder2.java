/*
 * Holds a single composable lambda wrapping ComposableBody's singleton, created once at class load
 * and reused by SidDivider.
 */
package org.koin.generated.DefaultKy;

public abstract class ComposableLambdaHolder2 {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    static {
        ComposableBody body = ComposableBody.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-605396343, false, body);
    }
}

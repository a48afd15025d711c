/*
 * Holds a single composable lambda wrapping ErrorContent's singleton, created once when the class
 * loads and shared after that.
 */
package org.koin.generated.DefaultKy;

public abstract class ErrorComposableHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    static {
        ErrorContent content = ErrorContent.INSTANCE;
        composableLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1038211258, false, content);
    }
}

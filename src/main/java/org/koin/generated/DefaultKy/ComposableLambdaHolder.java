package org.koin.generated.DefaultKy;

/**
 * Holds one ComposableLambdaImpl built around ComposableContentLambda.INSTANCE, created at class initialization
 * and shared by every reader.
 */
public abstract class ComposableLambdaHolder {
    public static final androidx.compose.runtime.internal.ComposableLambda composableLambda;

    static {
        ComposableContentLambda content = ComposableContentLambda.INSTANCE;
        androidx.compose.runtime.internal.ComposableLambda lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1420883400, false, content);
        composableLambda = lambda;
    }
}

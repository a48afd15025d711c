package org.koin.generated.DefaultKy;

/**
 * Holds one g0.f_2 built around ComposableContentLambda.INSTANCE, created at class initialization
 * and shared by every reader.
 */
public abstract class ComposableLambdaHolder {
    public static final g0.b composableLambda;

    static {
        ComposableContentLambda content = ComposableContentLambda.INSTANCE;
        g0.b lambda = new g0.f_2(1420883400, content, false);
        composableLambda = lambda;
    }
}

package org.koin.generated.DefaultKy;

public abstract class ComposableLambdaHolder2 {
    public static final g0.b composableLambda;

    static {
        // Built once in the static initializer and shared by every caller, SidDivider included.
        ComposableBody body = ComposableBody.INSTANCE;
        composableLambda = new g0.f_2(-605396343, body, false);
    }
}

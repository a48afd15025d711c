package org.koin.generated.DefaultKy;

public abstract class ErrorComposableHolder {
    /**
     * Created once in the static initializer and reused by every caller.
     */
    public static final g0.b composableLambda;

    static {
        ErrorContent content = ErrorContent.INSTANCE;
        composableLambda = new g0.f_2(-1038211258, content, false);
    }
}

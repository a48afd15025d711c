package app.ui.lambdas;

public final class ScreenComposables {
    /**
     * All three are created once when the class loads and shared by every use.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFirst = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(757949538, false, new PagedLoadingContent());
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSecond = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1749928745, false, new PagedEmptyContent());
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaThird = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-270142895, false, new EmptyPicContent(0));
}

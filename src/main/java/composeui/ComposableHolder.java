package composeui;

public final class ComposableHolder {
    /**
     * Both are created once when the class loads and shared by every use.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFirst = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-867431699, false, new ScaledImageContent(0));
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSecond = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2046215228, false, new ScaledImageContentAlt(0));
}

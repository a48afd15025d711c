/*
 * Holds three static composable lambdas, built once when the class loads, that wrap a new
 * PagedLoadingContent, PagedEmptyContent and EmptyPicContent under fixed integer keys with the
 * last flag set to false.
 */
package app.ui.lambdas;

public final class ScreenComposables {
    public static final compose.internal.ComposableLambdaImpl lambdaFirst = new compose.internal.ComposableLambdaImpl(757949538, new PagedLoadingContent(), false);
    public static final compose.internal.ComposableLambdaImpl lambdaSecond = new compose.internal.ComposableLambdaImpl(-1749928745, new PagedEmptyContent(), false);
    public static final compose.internal.ComposableLambdaImpl lambdaThird = new compose.internal.ComposableLambdaImpl(-270142895, new EmptyPicContent(), false);
}

/*
 * Holds one shared composable lambda, built once at class load, that wraps a PagedLoadingContent.
 */
package app.review2;

import compose.internal.ComposableLambdaImpl;
import app.ui.lambdas.PagedLoadingContent;

public final class ComposableCache {
    public static final ComposableLambdaImpl content = new ComposableLambdaImpl(-1091739884, new PagedLoadingContent(), false);
}

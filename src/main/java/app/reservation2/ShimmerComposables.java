/*
 * Builds one ComposableBlock at class load that wraps a SheetContentLambda and shares it through
 * the static shimmerLambda field.
 */
package app.reservation2;

import compose.internal.ComposableBlock;

public final class ShimmerComposables {
    public static final ComposableBlock shimmerLambda;

    static {
        SheetContentLambda sheetContentLambda = new SheetContentLambda(0);
        shimmerLambda = new ComposableBlock(1044654494, sheetContentLambda, false);
    }
}

package app.cysatec.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared lambdas built once at class load, each with a fixed key.
 */
public final class ComposableSingletons {
    public static final ComposableLambda lambda1 = new ComposableLambda(-1083594551, new StickyHeaderContent(), false);
    public static final ComposableLambda lambda2 = new ComposableLambda(1320178773, new OrderListFooterContent(0), false);
}

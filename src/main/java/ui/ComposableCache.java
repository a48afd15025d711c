package ui;

import app.ui.screens.ScreenContentLambda;

/**
 * Both instances are built once at class load and shared by all callers.
 */
public final class ComposableCache {

        public static final androidx.compose.runtime.internal.ComposableLambda contentA = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1870301999, false, new ScreenContentLambda(3));

        public static final androidx.compose.runtime.internal.ComposableLambda contentB = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(665884867, false, new CartItemLambdaA(0));

}

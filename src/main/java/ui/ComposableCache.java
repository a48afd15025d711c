/*
 * Holds two shared ComposableLambdaImpl instances, each built once when the class loads and reused
 * by every caller.
 */
package ui;

import compose.internal.ComposableLambdaImpl;
import app.ui.screens.ScreenContentLambda;

public final class ComposableCache {

        public static final ComposableLambdaImpl contentA = new ComposableLambdaImpl(
                1870301999,
                new ScreenContentLambda(3),
                false
        );

        /**
         * The second instance wraps a CartItemLambdaA created with argument 0.
         */
        public static final ComposableLambdaImpl contentB = new ComposableLambdaImpl(
                665884867,
                new CartItemLambdaA(0),
                false
        );

}

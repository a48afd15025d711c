/*
 * Holds two static g0.f_2 values created once when the class loads, each from a fixed number, a
 * lambda object and false.
 */
package ui;

import app.ui.screens.ScreenContentLambda;

public final class ComposableCache {

        public static final g0.f_2 contentA = new g0.f_2(
                1870301999,
                new ScreenContentLambda(3),
                false
        );

        public static final g0.f_2 contentB = new g0.f_2(
                665884867,
                new CartItemLambdaA(0),
                false
        );

}

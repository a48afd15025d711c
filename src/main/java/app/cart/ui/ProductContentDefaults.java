/*
 * Holds a single AnimationSpec, created once in the static initializer from a PromoComposables(2)
 * lambda and a fixed integer key.
 */
package app.cart.ui;

import app.ui.compose3.PromoComposables;

import compose.internal.AnimationSpec;

public final class ProductContentDefaults {

    public static final AnimationSpec content;

    static {
        PromoComposables lambda = new PromoComposables(2);
        content = new AnimationSpec(-365546987, lambda, false);
    }
}

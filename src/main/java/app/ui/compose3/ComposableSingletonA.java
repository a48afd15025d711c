/*
 * Holds one shared AnimationSpec, built at class load around a PromoComposables(0) instance.
 */
package app.ui.compose3;

import compose.internal.AnimationSpec;

public final class ComposableSingletonA {
    public static final AnimationSpec lambda;

    static {
        lambda = new AnimationSpec(1543426977, new PromoComposables(0), false);
    }
}

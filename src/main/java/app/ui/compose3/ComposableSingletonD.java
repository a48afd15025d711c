/*
 * Holds one shared AnimationSpec, built at class load around a new ItemTextLambda.
 */
package app.ui.compose3;

import compose.internal.AnimationSpec;

public final class ComposableSingletonD {
    public static final AnimationSpec lambda;

    static {
        lambda = new AnimationSpec(1996505298, new ItemTextLambda(), false);
    }
}

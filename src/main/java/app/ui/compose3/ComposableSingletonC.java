/*
 * Holds one shared AnimationSpec, built at class load around a ContentRenderer(0) instance.
 */
package app.ui.compose3;

import compose.internal.AnimationSpec;

public final class ComposableSingletonC {
    public static final AnimationSpec lambda;

    static {
        lambda = new AnimationSpec(-700856735, new ContentRenderer(0), false);
    }
}

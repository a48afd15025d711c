/*
 * Builds one shared AnimationSpec at class initialization from key 1853150279 and the dispatcher's
 * divider item.
 */
package app.ui.details;

import compose.internal.AnimationSpec;

public final class ScreenLambdaCache {
    public static final AnimationSpec composableLambda;

    static {
        composableLambda = new AnimationSpec(1853150279, ComposeLambdaDispatcher.INSTANCE.getDividerItem(), false);
    }
}

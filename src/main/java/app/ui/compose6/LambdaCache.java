/*
 * Builds one AnimationSpec at class load from a SlotContentLambda with case 0 and shares it
 * through a static field.
 */
package app.ui.compose6;

import compose.internal.AnimationSpec;

public final class LambdaCache {
    public static final AnimationSpec composableLambda;

    static {
        SlotContentLambda slotLambda = new SlotContentLambda(0);
        composableLambda = new AnimationSpec(-1701016138, slotLambda, false);
    }
}

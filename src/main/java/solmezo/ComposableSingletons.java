/*
 * Builds two AnimationSpec constants once, when the class loads, wrapping MultiAction id 1 and
 * SolmeZoLambda id 0, each with its own integer.
 */
package solmezo;

import app.actions2.MultiAction;
import compose.internal.AnimationSpec;

public final class ComposableSingletons {
    public static final AnimationSpec lambda1;

    public static final AnimationSpec lambda2;

    static {
        MultiAction function2 = new MultiAction(1);
        lambda1 = new AnimationSpec(1508431647, function2, false);
        SolmeZoLambda function22 = new SolmeZoLambda(0);
        lambda2 = new AnimationSpec(-782923948, function22, false);
    }
}

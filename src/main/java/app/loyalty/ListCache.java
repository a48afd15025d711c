/*
 * Holds one static AnimationSpec wrapping ComposeLambda(2), built once at class initialization.
 */
package app.loyalty;

import compose.internal.AnimationSpec;
import app.compose.lambdas.ComposeLambda;

public final class ListCache {
    public static final AnimationSpec CONTENT = new AnimationSpec(-123212373, new ComposeLambda(2), false);
}

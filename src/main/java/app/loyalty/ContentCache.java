/*
 * Holds one static AnimationSpec wrapping SwitchableImageLambda(1), built once at class
 * initialization.
 */
package app.loyalty;

import app.bookreader.ui.SwitchableImageLambda;
import compose.internal.AnimationSpec;

public final class ContentCache {
    public static final AnimationSpec CONTENT = new AnimationSpec(328530591, new SwitchableImageLambda(1), false);
}

/*
 * Builds four shared AnimationSpec objects once, in the static initializer. Each pairs a fixed int
 * key with a content lambda and false.
 */
package app.bookreader.ui;

import compose.internal.AnimationSpec;
import composeui.ScaledImageContent;
import composeui.ScaledImageContentAlt;

public final class ComposableSingletons {
    public static final AnimationSpec lambdaOne;
    public static final AnimationSpec lambdaTwo;
    public static final AnimationSpec lambdaThree;
    public static final AnimationSpec lambdaFour;

    static {
        // These run once at class load, so every reader of the four fields gets the same
        // instances. The int keys are opaque constants and are kept exactly as written.
        ImageContentLambda imageContentLambda = new ImageContentLambda();
        lambdaOne = new AnimationSpec(466194846, imageContentLambda, false);
        ScaledImageContent scaledImageContent = new ScaledImageContent(1);
        lambdaTwo = new AnimationSpec(1158280828, scaledImageContent, false);
        ScaledImageContentAlt scaledImageContentAlt = new ScaledImageContentAlt(1);
        lambdaThree = new AnimationSpec(-194501039, scaledImageContentAlt, false);
        SwitchableImageLambda switchableImageLambda = new SwitchableImageLambda(0);
        lambdaFour = new AnimationSpec(-76640216, switchableImageLambda, false);
    }
}

package app.bookreader.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import composeui.ScaledImageContent;
import composeui.ScaledImageContentAlt;

/**
 * Holds four instances that are built once when the class loads and shared by every use.
 */
public final class ComposableSingletons {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;
    public static final ComposableLambda lambdaFour;

    static {
        ImageContentLambda imageContentLambda = new ImageContentLambda();
        // Each instance gets its own fixed key, and all four pass false.
        lambdaOne = new ComposableLambda(466194846, imageContentLambda, false);
        ScaledImageContent scaledImageContent = new ScaledImageContent(1);
        lambdaTwo = new ComposableLambda(1158280828, scaledImageContent, false);
        ScaledImageContentAlt scaledImageContentAlt = new ScaledImageContentAlt(1);
        lambdaThree = new ComposableLambda(-194501039, scaledImageContentAlt, false);
        SwitchableImageLambda switchableImageLambda = new SwitchableImageLambda(0);
        lambdaFour = new ComposableLambda(-76640216, switchableImageLambda, false);
    }
}

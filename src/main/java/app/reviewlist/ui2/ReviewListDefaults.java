package app.reviewlist.ui2;

import androidx.compose.runtime.internal.ComposableLambda;

import content.ContentLambda;

/**
 * Holds one ComposableLambda that is built once, when the class loads.
 */
public final class ReviewListDefaults {
    public static final ComposableLambda defaultStyle;

    static {
        ContentLambda contentLambda = new ContentLambda(1);
        defaultStyle = new ComposableLambda(497202016, contentLambda, false);
    }
}

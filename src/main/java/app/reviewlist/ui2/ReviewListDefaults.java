/*
 * Holds one shared AnimationSpec, built once at class load around a ContentLambda instance.
 */
package app.reviewlist.ui2;

import compose.internal.AnimationSpec;

import content.ContentLambda;

public final class ReviewListDefaults {
    public static final AnimationSpec defaultStyle;

    static {
        ContentLambda contentLambda = new ContentLambda(1);
        defaultStyle = new AnimationSpec(497202016, contentLambda, false);
    }
}

/*
 * Builds two composable lambdas once, when the class loads, each wrapping a new content object
 * under its own fixed key; every caller shares these two instances.
 */
package app.ui.specs;

import compose.internal.ComposableLambdaImpl;
public final class ComponentDefaults {
    public static final ComposableLambdaImpl primaryLambda;
    public static final ComposableLambdaImpl secondaryLambda;

    static {
        TitleItem titleItem = new TitleItem();
        primaryLambda = new ComposableLambdaImpl(1094598263, titleItem, false);
        ListItemContent listItemContent = new ListItemContent(0);
        secondaryLambda = new ComposableLambdaImpl(901821600, listItemContent, false);
    }
}

/*
 * Creates one shared AnimationSpec when the class loads, wrapping an EventPageLambda built with 3
 * and a fixed integer key.
 */
package app.ui.controls2;

import app.eventpage.EventPageLambda;

import compose.internal.AnimationSpec;

public final class ButtonLambdaCache {

    public static final AnimationSpec lambdaIcon;

    static {
        final EventPageLambda iconContent = new EventPageLambda(3);
        lambdaIcon = new AnimationSpec(1090430807, iconContent, false);
    }
}

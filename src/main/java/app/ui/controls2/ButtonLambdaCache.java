package app.ui.controls2;

import app.eventpage.EventPageLambda;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * One shared holder, built once at class load and reused by every caller.
 */
public final class ButtonLambdaCache {

    public static final ComposableLambda lambdaIcon;

    static {
        final EventPageLambda iconContent = new EventPageLambda(3);
        lambdaIcon = new ComposableLambda(1090430807, iconContent, false);
    }
}

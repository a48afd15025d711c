package app.paging.ui;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComponentTokens {
    /**
     * Field initializers and the static block run in textual order, so this instance is built
     * before the ones below.
     */
    public static final ComposableLambda cachedLambda = new ComposableLambda(-1477491612, new EmptyPageContent(), false);

    static {
        // These lambdas are created during class initialization but not kept.
        new ComposableLambda(1303850678, new LoadingPageContent(), false);
        new ComposableLambda(-175751266, new PagedItemContent(), false);
        new ComposableLambda(-709938515, new ErrorPageContent(), false);
        new ComposableLambda(1971295320, new PagedStateSlot(0), false);
    }
}

/*
 * Holds one shared AnimationSpec, cachedLambda, which wraps an EmptyPageContent under a fixed key.
 * Loading, paged-item, error and paged-state-slot specs are also built once when the class loads.
 */
package app.paging.ui;

import compose.internal.AnimationSpec;

public final class ComponentTokens {
    public static final AnimationSpec cachedLambda = new AnimationSpec(-1477491612, new EmptyPageContent(), false);

    static {
        // These lambdas are created during class initialization but not kept.
        new AnimationSpec(1303850678, new LoadingPageContent(), false);
        new AnimationSpec(-175751266, new PagedItemContent(), false);
        new AnimationSpec(-709938515, new ErrorPageContent(), false);
        new AnimationSpec(1971295320, new PagedStateSlot(0), false);
    }
}

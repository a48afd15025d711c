package productlist;

import sort.SortRepository;

import kotlin.NoWhenBranchMatchedException;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.user.PlatformRoute;

public final class ResultDispatcher {
    public final SortRepository delegate;

    public ResultDispatcher(SortRepository sortRepository) {
        this.delegate = sortRepository;
    }

    /**
     * Catalog routes load the sorts for their type, and search routes load the default sorts. Any
     * other route throws NoWhenBranchMatchedException.
     */
    public final Object invoke(PlatformRoute platformRoute, SuspendLambda suspendLambda) {
        if (platformRoute instanceof PlatformRoute.PlatformCatalog) {
            return this.delegate.getSorts(((PlatformRoute.PlatformCatalog) platformRoute).type, suspendLambda);
        }
        if (platformRoute instanceof PlatformRoute.PlatformSearch) {
            return this.delegate.getDefaultSorts(suspendLambda);
        }
        throw new NoWhenBranchMatchedException();
    }
}

/*
 * Immutable bundle of the applied order filter, the sort order, a limit and a page number for one
 * search.
 */
package suggestion;

public final class SearchParams {
    public final OrderFilter filter;
    public final OrderType order;
    public final int limit;
    public final int page;
    /**
     * Takes limit before page; both are plain ints, so swapping them still compiles but changes
     * the request.
     */
    public SearchParams(OrderFilter appliedFilter, int limit, int page, OrderType order) {
        this.filter = appliedFilter;
        this.limit = limit;
        this.page = page;
        this.order = order;
    }
}

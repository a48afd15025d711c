/*
 * Immutable paging snapshot of a count, a limit and an active flag; the constructor takes active
 * before limit.
 */
package app.catalog.basket;

public final class PagingState {
    public final int count;
    public final int limit;
    public final boolean active;

    public PagingState(int count, boolean active, int limit) {
        this.count = count;
        this.limit = limit;
        this.active = active;
    }
}

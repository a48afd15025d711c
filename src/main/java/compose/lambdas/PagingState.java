/*
 * Two-state paging marker, Idle or Active, each a singleton. Neither overrides equals, so a value
 * matches only by identity with instance.
 */
package compose.lambdas;

public abstract class PagingState {
    public static final class Idle extends PagingState {
        public static final Idle instance = new Idle();
    }

    public static final class Active extends PagingState {
        public static final Active instance = new Active();
    }
}

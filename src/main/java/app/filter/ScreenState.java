/*
 * Abstract screen state with two final subclasses: HistoryScreenInitLambda, shared through its
 * single INSTANCE, and InitialLoadFailed, which carries no data.
 */
package app.filter;

public abstract class ScreenState {

    public static final class HistoryScreenInitLambda extends ScreenState {
        public static final ScreenState.HistoryScreenInitLambda INSTANCE = new ScreenState.HistoryScreenInitLambda();
    }

    public static final class InitialLoadFailed extends ScreenState {}
}

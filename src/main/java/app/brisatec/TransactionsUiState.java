/*
 * Abstract base whose shown subtype, Initial, has no fields and is shared through INSTANCE.
 */
package app.brisatec;

public abstract class TransactionsUiState {

    public static final class Initial extends TransactionsUiState {
        public static final TransactionsUiState.Initial INSTANCE = new TransactionsUiState.Initial();
    }
}

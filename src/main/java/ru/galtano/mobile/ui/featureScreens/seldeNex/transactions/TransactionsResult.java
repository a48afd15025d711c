/*
 * Base result type; its one shown case, Empty, carries no data.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.transactions;

public abstract class TransactionsResult {
    public static final class Empty extends TransactionsResult {}
}

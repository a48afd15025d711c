/*
 * One-method interface whose inject takes a SeldeNexTransactionsFragment; what it does with it is
 * left to implementations.
 */
package app.brisatec;

import ru.galtano.mobile.ui.featureScreens.seldeNex.transactions.SeldeNexTransactionsFragment;

public interface TransactionsFragmentInjector {
    void inject(SeldeNexTransactionsFragment fragment);

}

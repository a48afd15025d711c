/*
 * The results an epic can emit for the reducer: a loaded list, the start of loading, a parsed
 * error, or no change.
 */
package app.brisatec

import bonus.BonusTransactionDomain
import app.errors.ParsedError

//TRANSACTIONS EFFECT
internal sealed class TransactionsEffect {

    data class InitialData(
        val bonusTransactionList: List<BonusTransactionDomain>,
    ) : TransactionsEffect()

    object Loading : TransactionsEffect()

    data class ShowCommonError(val error: ParsedError) : TransactionsEffect()

    object NoChange : TransactionsEffect()
}

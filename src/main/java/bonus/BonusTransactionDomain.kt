package bonus

import app.core2.MoscowDate

data class BonusTransactionDomain(
    val id: String?,
    val title: String,
    private val _date: MoscowDate?,
    private val _expirationDate: MoscowDate?,
    val amount: Int
) {
    /** Until when the points of this transaction are valid (the list row shows it as the expiry). */
    val date: MoscowDate? get() = _expirationDate

    /** When the transaction was made. */
    val transactionAt: MoscowDate? get() = _date

    override fun toString(): String =
        "BonusTransactionDomain(id=$id, title=$title, _date=$_date, _expirationDate=$_expirationDate, amount=$amount)"

    companion object {

        /**
         * Placeholder with no id and no dates; amount 0 means no points moved.
         */
        val EMPTY = BonusTransactionDomain(null, "", null, null, 0)
    }
}

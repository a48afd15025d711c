/*
 * Carries a card's balance and percent, plus nullable burning amount and date, progress, remains,
 * cost and hold figures.
 */
package bonus2

import ru.valdalor.baseplatformnetworkmodule.model.dto.DateTime

data class PlatformSeldeNexDomain(
    val cardId: String,
    val balance: Int,
    val percent: Int,
    val burningAmount: Int?,
    val burningDate: DateTime?,
    val discountProgress: Int?,
    val remains: Int?,
    val sumCost: Int?,
    val hold: Int?
)

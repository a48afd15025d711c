/*
 * Lists the one-off outcomes the detail screen can receive: overlay toggles carrying the new
 * visibility, a loading signal, the loaded levels together with the user's loyalty info, or a
 * parsed error.
 */
package evbedor

import bonus.SeldeNexLevelDomain
import app.errors.ParsedError
import ru.galtano.mobile.domain.user.model.LoyaltyInfoDomain

sealed class SeldeNexEffect {
    class ToggleBarcode(val isVisible: Boolean) : SeldeNexEffect()
    class ToggleSeldeNexLevels(val isVisible: Boolean) : SeldeNexEffect()

    data object ShowLoading : SeldeNexEffect()

    class ShowSeldeNexLevels(
        val levelList: List<SeldeNexLevelDomain>,
        val userInfoDomain: LoyaltyInfoDomain,
    ) : SeldeNexEffect()

    class ShowError(val error: ParsedError) : SeldeNexEffect()
}

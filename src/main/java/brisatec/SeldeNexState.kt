/*
 * Immutable screen state bundling the QR code state, the refresh button state, user info and an
 * optional error, with helpers that read loyalty data and a fixed starting value.
 */
package brisatec

import app.errors.ParsedError
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import utils.orZero

data class SeldeNexState(
    val qrCodeState: QrCodeState,
    val refreshButtonState: RefreshEvent,
    val userInfo: UserInfoDomain,
    val error: ParsedError?,
    val isFirstLoading: Boolean = true,
) {

    fun getBonusPoints(): Int = userInfo.loyaltyInfoDomain?.balance.orZero()

    /**
     * A null loyalty info or card name gives an empty string.
     */
    fun getCardNumber(): String = userInfo.loyaltyInfoDomain?.discountCardName.orEmpty()

    companion object {
        val INITIAL = SeldeNexState(
            qrCodeState = QrCodeState.FirstLoading,
            refreshButtonState = RefreshEvent.ReadyToRefresh.instance,
            userInfo = UserInfoDomain.EMPTY,
            error = null
        )
    }
}

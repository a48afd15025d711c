/*
 * Sealed actions that report an error, a new QR code state, a refresh button state or loaded user
 * info.
 */
package brisatec

import app.errors.ParsedError
import ru.galtano.mobile.domain.user.model.UserInfoDomain

sealed class SeldeNexAction {
    class ErrorEvent(val error: ParsedError?) : SeldeNexAction()
    class QrCodeStateChanged(val qrCodeState: QrCodeState) : SeldeNexAction()
    class ButtonStateChanged(val state: RefreshEvent) : SeldeNexAction()
    class UserInfoLoaded(val userInfoDomain: UserInfoDomain) : SeldeNexAction()
}

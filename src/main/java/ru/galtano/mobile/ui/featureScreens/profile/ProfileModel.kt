/*
 * Events fed to the reducer: loaded or refreshed user, location and orders data, barcode sheet
 * visibility, notification count, and data-free signals for refresh requests and screen closing.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import ru.galtano.mobile.domain.city.model.LocationDomain
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState
import suggestion.Suggestion

sealed class ProfileModel {
    /**
     * user may be null, and in that case the reducer also clears the stored orders list.
     */
    data class InitialData(
        val location: LocationDomain,
        val user: UserInfoDomain?,
        val cachedSeldeNex: String?,
        val notificationBellButtonState: NotificationBadgeState,
    ) : ProfileModel()

    data class RefreshedUser(val user: UserInfoDomain?) : ProfileModel()
    data class RefreshedLocation(val location: LocationDomain) : ProfileModel()
    /**
     * The reducer stores orders exactly as given, including null, together with both total counts.
     */
    data class RefreshedOrders(
        val orders: List<Suggestion>?,
        val ordersTotalCount: Int,
        val reservedOrdersTotalCount: Int,
    ) : ProfileModel()

    data class ChangeBarcodeBottomSheetVisibility(val isVisible: Boolean) : ProfileModel()
    object RefreshOrdersRequested : ProfileModel()
    object ReloadRequested : ProfileModel()
    data class UpdateNotificationCount(val newCount: Int) : ProfileModel()
    object ScreenClosed : ProfileModel()
}

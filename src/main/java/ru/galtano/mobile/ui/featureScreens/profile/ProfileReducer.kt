/*
 * Builds the next profile state by copying the current one with only the fields a given event
 * touches. Request events raise loading flags, and the matching data events lower them. The orders
 * list is read once before the branch so every case sees the prior value.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import app.profile.compose.ProfileState
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState

class ProfileReducer : (ProfileState, ProfileModel) -> ProfileState {
    override fun invoke(state: ProfileState, effect: ProfileModel): ProfileState {
        val currentOrders = state.lastOrdersList
        return when (effect) {
            is ProfileModel.InitialData -> {
                // With a null user, any cached orders are dropped. Otherwise the previous list is
                // kept. Both isLoading and isRefreshing reset here.
                state.copy(
                    lastOrdersList = if (effect.user == null) null else currentOrders,
                    userData = effect.user,
                    selectedCity = effect.location.cityName,
                    cachedSeldeNex = effect.cachedSeldeNex,
                    notificationBellButtonState = effect.notificationBellButtonState,
                    isLoading = false,
                    isRefreshing = false,
                )
            }

            is ProfileModel.RefreshedUser -> {
                // Only isLoading is cleared, and isRefreshing keeps its current value.
                state.copy(
                    userData = effect.user,
                    isLoading = false,
                )
            }

            is ProfileModel.RefreshedLocation -> {
                state.copy(
                    selectedCity = effect.location.cityName,
                    isLoading = false,
                )
            }

            is ProfileModel.RefreshedOrders -> {
                state.copy(
                    lastOrdersList = effect.orders,
                    actualOrderCount = effect.ordersTotalCount,
                    actualReservedOrdersCount = effect.reservedOrdersTotalCount,
                    isOrdersLoading = false,
                )
            }

            is ProfileModel.ChangeBarcodeBottomSheetVisibility -> {
                state.copy(isSeldeNexBarcodeBtmSheetShown = effect.isVisible)
            }

            ProfileModel.RefreshOrdersRequested -> {
                // The flag is raised only when there is nothing to show, so an existing list stays
                // visible while new orders load. RefreshedOrders later sets the flag back to
                // false.
                if (currentOrders.isNullOrEmpty()) {
                    state.copy(
                        isOrdersLoading = true,
                    )
                } else state
            }

            ProfileModel.ReloadRequested -> {
                // A user counts as present only when it is non-null and not UserInfoDomain.EMPTY.
                // For a present user isRefreshing is set; otherwise isLoading is set.
                val hasUser = state.userData != null && state.userData != UserInfoDomain.EMPTY
                if (hasUser) {
                    state.copy(
                        isRefreshing = true,
                    )
                } else {
                    state.copy(isLoading = true)
                }
            }

            ProfileModel.ScreenClosed -> state

            is ProfileModel.UpdateNotificationCount -> {
                // Any count, zero included, becomes an Enabled badge. Only InitialData can set a
                // different badge state.
                state.copy(
                    notificationBellButtonState = NotificationBadgeState.Enabled(effect.newCount),
                )
            }
        }
    }
}

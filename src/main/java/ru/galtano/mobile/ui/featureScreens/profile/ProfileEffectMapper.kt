/*
 * Turns an action, the model event and the current state into at most one effect. The checks run
 * in a fixed order, and the first match wins. An action that matches nothing yields null.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import app.checkout3.DeliveryMethod
import app.profile.compose.ProfileState
import suggestion.Order

class ProfileEffectMapper : (ProfileAction, ProfileModel, ProfileState) -> ProfileEffect? {
    /**
     * ReloadRequested is checked before any action, so it yields DismissError whatever the action is.
     */
    override fun invoke(action: ProfileAction, effect: ProfileModel, state: ProfileState): ProfileEffect? {
        if (effect is ProfileModel.ReloadRequested) {
            return ProfileEffect.DismissError
        }
        if (action is ProfileAction.OpenSettings) {
            return ProfileEffect.NavSettings
        }
        // Retry sends the user to sign-in and does not repeat any request.
        if (action is ProfileAction.Retry) {
            return ProfileEffect.NavSignIn
        }
        if (action is ProfileAction.OpenChangeLocation) {
            return ProfileEffect.NavChangeLocation
        }
        if (action is ProfileAction.NavPayOrder) {
            // The order is found by id among the Order entries of lastOrdersList, and other
            // Suggestion kinds are skipped. A null list or an id that matches nothing leads to the
            // snackbar.
            val order = state.lastOrdersList?.filterIsInstance<Order>()
                ?.find { it.id == action.orderId }
            // Payment opens only for an unpaid order whose payment method ordinal is 1 or 3. isSbp
            // is true only when that method equals DeliveryMethod.SBP.
            return if (
                order != null &&
                !order.isOrderPaid &&
                (order.paymentMethod.ordinal == 1 || order.paymentMethod.ordinal == 3)
            ) {
                ProfileEffect.NavPayOrder(order = order, isSbp = order.paymentMethod == DeliveryMethod.SBP)
            } else {
                ProfileEffect.ErrorSnackbar()
            }
        }
        return null
    }
}

/*
 * Navigation and error effects the profile screen handles once each. The error snackbar carries a
 * message that defaults to a fixed text when none is given.
 */
package ru.galtano.mobile.ui.featureScreens.profile

import suggestion.Order

sealed class ProfileEffect {
    object NavSettings : ProfileEffect()
    object NavChangeLocation : ProfileEffect()
    object DismissError : ProfileEffect()
    object NavSignIn : ProfileEffect()

    data class NavPayOrder(
        val order: Order,
        val isSbp: Boolean,
    ) : ProfileEffect()

    data class ErrorSnackbar(val message: String = "Что-то пошло не так") : ProfileEffect()
}

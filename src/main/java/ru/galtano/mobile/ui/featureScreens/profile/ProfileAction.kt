package ru.galtano.mobile.ui.featureScreens.profile

/**
 * These actions are accepted by the profile section state. The view model sends DismissError,
 * SetPhoneMissing and UpdateUnreadNotificationCount.
 */
sealed class ProfileAction {
    object ShowBanner : ProfileAction()
    object OpenChangeLocation : ProfileAction()
    object OpenSettings : ProfileAction()
    data class NavPayOrder(val orderId: String) : ProfileAction()
    object Retry: ProfileAction()
    object Logout: ProfileAction()
    data class ChangeBarcodeBottomSheetVisibility(val newVisibility: Boolean): ProfileAction()
    object DismissError: ProfileAction()
    /**
     * This is not a data class, so two instances with the same value of missing are not equal.
     */
    class SetPhoneMissing(val missing: Boolean) : ProfileAction()
    data class UpdateUnreadNotificationCount(val newCount: Int) : ProfileAction()
    data class LoadProfile(val isRefresh: Boolean) : ProfileAction()
    object LocationClick : ProfileAction()
    object LoadOrders : ProfileAction()
    object RefreshUser : ProfileAction()
}

package personalmenu

import app.ui.sizing.AppStrings

/**
 * The rows of the signed-in profile's personal menu (ProfileState.personalMenuItems); ProfileViewModel
 * turns a click on one into the screen it opens.
 */
enum class CityEvent(val title: String) {
    ORDERS(AppStrings.titleScreen),
    RESERVATIONS("Мои бронирования"),
    LIBRARY(AppStrings.favouritesNoAuthTitle),
    REVIEWS(AppStrings.myReviewsTitle),
    BOOKWATCH("Bookwatch"),
    EDIT_PROFILE(AppStrings.personalMenuTitle),
}

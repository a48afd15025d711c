package ru.galtano.mobile.ui.composables.primitive

/** Which screen asked the user to sign in; picks the text of the sign-in sheet. */
enum class NoAuthType {
    CATALOG,
    PROFILE,
    CART,
    BASKET,
    WISHES,
    FAV,
    REVIEW,
}

package app.barcode

import ru.galtano.mobile.domain.user.model.UserInfoDomain

/**
 * What the loyalty barcode sheet shows: [content] is the card number, null when none is known.
 */
data class SeldeNexBarcode(val content: String?)

/**
 * The user's discount card number, else the cached SeldeNex card number (as the dashboard picks it).
 */
fun seldeNexBarcode(userData: UserInfoDomain?, cachedSeldeNex: String?): SeldeNexBarcode =
    SeldeNexBarcode(userData?.loyaltyInfoDomain?.discountCardName ?: cachedSeldeNex)

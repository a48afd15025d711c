/*
 * Holds the profile screen's data and derives from it the values the screen shows. The barcode and
 * loyalty card are built once per instance from userData and cachedSeldeNex, with the loaded user
 * info taking priority over the cached card number. countFor turns a BadgeKind into a number taken
 * from the order counts or the recent orders list. getState picks a UiState from isLoading and
 * whether userData is present and not EMPTY.
 */
package app.profile.compose

import app.barcode.SeldeNexBarcode
import app.barcode.seldeNexBarcode
import suggestion.Order
import suggestion.Suggestion
import app.profile.menu.BadgeKind
import bonus.CardState
import personalmenu.CityEvent
import ui.StateProvider
import ru.galtano.mobile.domain.user.model.UserInfoDomain
import ru.galtano.mobile.ui.base.UiState
import ru.galtano.mobile.ui.composables.primitive.NotificationBadgeState

/**
 * State of the profile screen.
 */
data class ProfileState(
    val userData: UserInfoDomain?,
    val lastOrdersList: List<Suggestion>?,
    val isOrdersLoading: Boolean,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val selectedCity: String,
    val isSeldeNexBarcodeBtmSheetShown: Boolean,
    val actualOrderCount: Int,
    val actualReservedOrdersCount: Int,
    val cachedSeldeNex: String?,
    val notificationBellButtonState: NotificationBadgeState
) : StateProvider {

    // Kinds are matched by their position in BadgeKind.
    fun countFor(kind: BadgeKind): Int = when (kind.ordinal) {
        // Ordinal 0 maps to actualOrderCount and ordinal 1 to actualReservedOrdersCount, so
        // reordering BadgeKind entries changes which count each kind shows.
        0 -> actualOrderCount
        1 -> actualReservedOrdersCount
        5 -> {
            val orders: List<Suggestion> = lastOrdersList ?: emptyList()
            // Only Order entries with isActive set are counted; a null list gives 0, and two
            // active orders plus one inactive give 2.
            orders.count { if (it is Order) it.isActive else false }
        }
        else -> 0
    }

    /**
     * This is computed at construction, so each copy() recomputes it from its own userData and
     * cachedSeldeNex.
     */
    val barcode: SeldeNexBarcode = seldeNexBarcode(userData, cachedSeldeNex)

    /** The loyalty card: the user's own when loaded, else the cached card number, else none. */
    val loyaltyCard: CardState = userData?.loyaltyInfoDomain?.let { CardState.ActualCard(it) }
        ?: cachedSeldeNex?.let { CardState.CashedCard(it) } ?: CardState.NoCard

    /**
     * Holds every CityEvent entry in declaration order, whatever the state.
     */
    val personalMenuItems: List<CityEvent> = CityEvent.entries

    override fun getState(): UiState = if (isLoading) {
        UiState.Empty()
    } else if (this.userData != null && this.userData != UserInfoDomain.EMPTY) {
        UiState.Loading()
    } else {
        UiState.Content()
    }

    companion object {
        /**
         * With no user data and no cached card number, loyaltyCard falls through to NoCard.
         */
        val EMPTY = ProfileState(
            userData = null,
            lastOrdersList = null,
            isOrdersLoading = false,
            isLoading = false,
            isRefreshing = false,
            selectedCity = "",
            isSeldeNexBarcodeBtmSheetShown = false,
            actualOrderCount = 0,
            actualReservedOrdersCount = 0,
            cachedSeldeNex = null,
            notificationBellButtonState = NotificationBadgeState.Disabled
        )
    }
}

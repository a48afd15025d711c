package app.catalog.basket

/**
 * The basket with every line's product marked as in the cart (FragmentContentLambda kind 4), whether the
 * notification was seen, and whether there is no current account.
 */
data class BasketState(
    val basket: ItemsSummary,
    val isNotificationSeen: Boolean,
    val isAnonymous: Boolean,
)

package app.mainstate

/**
 * Main screen state kept by app.mainactivity.StateReducer: the start-up stage and the badge counts
 * (BadgeCountCollector shows cartCount on the cart tab and favouritesCount on the favourites tab).
 */
data class MainState(
    val stage: Int,
    val init: Boolean,
    val cartCount: Int,
    val favouritesCount: Int = 0,
)

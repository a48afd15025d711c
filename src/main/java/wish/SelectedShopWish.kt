package wish

/** Wishes of the delivery screen's main store. */
sealed class SelectedShopWish {
    /** Loads the delivery groups for the selected city. */
    object InitEvent : SelectedShopWish()
}

package basketmodel

import app.catalog.basket.ItemsSummary

/** A loaded basket ([content]) with the stored flag telling whether the Book24 notice is on. */
data class BasketData(
    val content: ItemsSummary,
    val showBook24Notification: Boolean,
)

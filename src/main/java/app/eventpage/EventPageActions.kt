/*
 * Bundles every callback the event page raises into one value, so a screen passes a single object
 * instead of many lambdas. Each defaults to a no-op, so callers supply only the handlers they
 * need.
 */
package app.eventpage

import app.events.EventDomain
import ru.galtano.mobile.model.commonRepositories.product.ProductDomain

internal data class EventPageActions(
    val onBackClick: () -> Unit = {},
    val onRefreshClick: () -> Unit = {},
    val onShareClick: (EventDomain) -> Unit = {},
    val onGoToAuth: () -> Unit = {},
    val onNoAuthBtmSheetDismiss: () -> Unit = {},
    val onLinkClick: (String) -> Unit = {},
    val onProductActionClick: (ProductDomain, Int, String) -> Unit = { _, _, _ -> },
    val onProductBookmarksClick: (ProductDomain, Int, String) -> Unit = { _, _, _ -> },
    val onProductClick: (ProductDomain, Int, String) -> Unit = { _, _, _ -> },
    val onWatchOnlineClick: () -> Unit = {},
)

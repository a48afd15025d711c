/*
 * Groups the product screen's user-interaction callbacks with three delegate objects. Every lambda
 * must be supplied, but the three delegates are nullable, so any code calling through them has to
 * handle their absence.
 */
package app.productscreen.state

import platform.catalog.PlatformCatalogProductActions
import app.colors.LinkType
import ui.productlist.ProductListActions
import app.shelf2.PlatformProductsShelfActions

class ProductScreenActions (
    val onBackClick : () -> Unit,
    val onShareClick : () -> Unit,
    val onRefreshClick : () -> Unit,
    val onAdvertisementMarkerClick : (String, String) -> Unit,
    val onPromoRulesLinkClick : (String) -> Unit,
    val onGoToAuthClick : () -> Unit,
    val onNoAuthBtmSheetDismiss : () -> Unit,
    val onPagingErrorRetryClick : () -> Unit,
    val onConstructorLinkClick : (String, String, LinkType) -> Unit,
    val shareDataProvider: PlatformProductsShelfActions?,
    val reviewsProvider: PlatformCatalogProductActions?,
    val analyticsTracker : ProductListActions?,
)

/*
 * Bundles an auth-gated screen's back, refresh, auth-button and dismiss handlers with optional
 * catalog auth actions.
 */
package app.product.state

import platform.catalog.PlatformCatalogProductActions

class AuthScreenCallbacks(
    val onBackClick: () -> Unit,
    val onRefreshClick: () -> Unit,
    val onAuthBtnClick: () -> Unit,
    val onAuthDismissRequest: () -> Unit,
    val authState: PlatformCatalogProductActions?
)

/*
 * Holds handlers for dashboard blocks coming into view; only the product-shelf handler is told
 * which shelf, the others take no arguments.
 */
package app.dashboard

import app.dashboard.model.DashboardSection

class VisibilityCallbacks(
    val onArticleBlockVisible: () -> Unit,
    val onProductShelfFirstVisible: (shelf: DashboardSection.ShelfSection) -> Unit,
    val onPromosVisible: () -> Unit,
    val onPageSelectionVisible: () -> Unit,
    val onTopBannersVisible: () -> Unit,
    val onEventsVisible: () -> Unit,
)

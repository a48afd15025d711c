package promo.detail2

/**
 * What the promo detail screen can ask of its fragment: going back, sharing, reloading the promo,
 * the copied-code banner, the sign-in sheet, links of the promo text and the product list's
 * actions. onError and onCloseClick are the error and close handlers of the screen's parts.
 */
class PromoDetailActions(
    val onNavigateBack: () -> Unit,
    val onShareLink: (title: String, text: String, link: String) -> Unit,
    val onRefresh: () -> Unit,
    val onShareClick: () -> Unit,
    val onError: () -> Unit,
    val onCloseClick: () -> Unit,
    val onGoToAuthClick: () -> Unit,
    val onNoAuthorizeDismiss: () -> Unit,
    val openLink: (String) -> Unit,
    val productActions: PromoProductsActions,
)

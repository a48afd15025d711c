/*
 * A sealed set of snackbar requests: an order, a parsed error, or the SbpToCard notice.
 */
package checkout2

import app.errors.ParsedError
import suggestion.Order

sealed class SnackbarEffect {
    class ShowOrderSnackbar(val order: Order) : SnackbarEffect()

    class ShowErrorSnackbar(val error: ParsedError) : SnackbarEffect()

    data object ShowSbpToCardSnackbar: SnackbarEffect()
}

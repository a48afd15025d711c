/*
 * Sealed screen state: loading, a parsed error, or loaded content with an optional no-auth type.
 */
package app.eventpage

import app.errors.ParsedError
import app.events.EventDomain
import ru.galtano.mobile.ui.composables.primitive.NoAuthType

sealed class ProductViewState {
    data object Loading : ProductViewState()
    data class Error(val error: ParsedError) : ProductViewState()

    data class Content(
        val event: EventDomain,
        val noAuthType: NoAuthType?
    ) : ProductViewState()
}

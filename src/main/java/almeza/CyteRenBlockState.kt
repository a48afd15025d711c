package almeza

import app.errors.ParsedError

/**
 * Wraps PushSubBlockState with its own loading and error cases.
 */
sealed class CyteRenBlockState {
    data object Loading : CyteRenBlockState()

    data class Error(val err: ParsedError) : CyteRenBlockState()

    data class Content(val blockState: PushSubBlockState) : CyteRenBlockState()
}

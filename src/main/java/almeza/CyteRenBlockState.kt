package almeza

import app.errors.ParsedError

/**
 * Wraps PushSubStatus with its own loading and error cases.
 */
sealed class CyteRenBlockState {
    data object Loading : CyteRenBlockState()

    data class Error(val err: ParsedError) : CyteRenBlockState()

    data class Success(val status: PushSubStatus) : CyteRenBlockState()
}

/*
 * Cancellation outcome type; its only case, Rejected, carries reason text.
 */
package app.cancel

import androidx.compose.runtime.Immutable

@Immutable
sealed class CancelResult {
    class Rejected(
        val reason: String
    ) : CancelResult()
}

/*
 * Packs three unrelated UI actions into one callable. The kind value decides how the three untyped
 * constructor values are cast and used, so each caller must pass them in the order and types that
 * its branch expects.
 */
package app.analytics

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.basket2.PromocodeState
import androidx.core.os.bundleOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Type 0 logs a review like, type 1 submits the entered promocode text,
 * any other type hides the sheet and then runs the callback.
 */
class LikeReviewsOrStateAction(
    private val target: Any,
    private val payload: Any,
    private val psrId: Any,
    private val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A value of the wrong type for the chosen branch fails with a ClassCastException only
        // when invoked, not at construction.
        when (kind) {
            0 -> {
                val components = target as AnalyticsTracker
                val productId = payload as String
                // The nullable cast lets a null content type through, and bundleOf stores it as a
                // null entry.
                val contentType = psrId as String?
                val firebaseLogger = components.firebaseLogger
                firebaseLogger.logEvent(
                    bundleOf("pdp" to productId, "content_type" to contentType),
                    "like_reviews"
                )
            }
            1 -> {
                val onSubmit = target as (String, Boolean) -> Unit
                val state = payload as PromocodeState
                val text = ((psrId as MutableState<*>).value as TextFieldValue).text
                // The second argument is true only when the promocode was accepted.
                onSubmit(text, state.backendResult is PromocodeState.PromocodeResult.PromocodeSuccess)
            }
            else -> {
                val scope = target as CoroutineScope
                val sheetState = payload as SheetState
                val onHidden = psrId as () -> Unit
                // invokeOnCompletion also runs if the hide job is cancelled, so onHidden fires
                // only when the sheet really ended up hidden.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        onHidden()
                    }
                }
            }
        }
    }
}

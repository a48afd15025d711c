package app.autofill

import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Registers the field as an autofill node of [autofillTypes]; the autofill service's value goes to
 * [onFill]. The plain form of app.ui.extensions.ComposableLambda kind 0 and DispatchLambda kind 0.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: (String) -> Unit,
): Modifier = composed {
    val autofill = LocalAutofill.current
    // The node is built once from the first autofillTypes and onFill and kept for later
    // compositions.
    val autofillNode = remember { AutofillNode(autofillTypes = autofillTypes, onFill = onFill) }
    // Registered on every composition, under the node id, so the autofill tree always holds the
    // remembered node.
    LocalAutofillTree.current.children[autofillNode.id] = autofillNode
    this
        // Keeps the node bounds in window coordinates current, so the autofill service knows where
        // the field is drawn.
        .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
        .onFocusChanged { focusState ->
            // With no autofill service there is nothing to request or cancel; gaining focus asks
            // for suggestions, losing it cancels any pending request for this node.
            if (autofill != null) {
                if (focusState.isFocused) {
                    autofill.requestAutofillForNode(autofillNode)
                } else {
                    autofill.cancelAutofillForNode(autofillNode)
                }
            }
        }
}

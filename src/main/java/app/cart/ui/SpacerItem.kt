/*
 * Renders ToggleSection as a lazy-list row on every composition, with no visibility condition and
 * no fillMaxWidth, unlike the neighbouring rows. It reads the push toggle state from
 * OrderDetailState and the change handler from OrderDetailActions.
 */
package app.cart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.compose4.ToggleSection
import app.orders.OrderDetailActions
import app.orders.OrderDetailState

class SpacerItem(
    val modifier: androidx.compose.ui.Modifier,
    val state: OrderDetailState,
    val callbacks: OrderDetailActions,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val modifier2 = modifier
        // This padding is added to the caller's 20dp horizontal padding, giving 28dp above the
        // toggle and nothing below.
        val paddedModifier = modifier2.padding(top = 28.dp, bottom = 0.dp)

        val pushToggleState = state.pushToggleState
        val onNotificationToggleCheck = callbacks.onNotificationToggleCheck

        // Only the push toggle state and the change callback are passed here, and changes are
        // reported to onNotificationToggleCheck.
        ToggleSection(
            modifier = paddedModifier,
            state = pushToggleState,
            onCheckedChange = onNotificationToggleCheck,
        )
    }
}

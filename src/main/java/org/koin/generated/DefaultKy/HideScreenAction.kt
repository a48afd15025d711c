/*
 * Dismiss callback: passes a copy of the banner state marked as hidden by the cross to onDismiss,
 * if one is set, then calls onHidden.
 */
package org.koin.generated.DefaultKy

internal class HideScreenAction(
    private val onHidden: () -> Unit,
    private val onDismiss: ((BannerActionHandler, Any?) -> Unit)?,
    private val state: BannerActionHandler
) : () -> Unit {
    override fun invoke() {
        onDismiss?.invoke(
            state.copy(
                stand = "hide",
                placementKey = "cross"
            ),
            null
        )
        // Runs even when onDismiss is null, and always after it.
        onHidden()
    }
}

/*
 * Runs onDismiss first and then, only when onAction is set, passes it bubble.copy with stand
 * "front", placementKey "dots" and a null second argument.
 */
package org.koin.generated.DefaultKy

class BubbleDismissAction(
    private val onDismiss: () -> Unit,
    private val onAction: ((BannerActionHandler, Any?) -> Unit)?,
    private val bubble: BannerActionHandler
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        onAction?.invoke(bubble.copy (
            stand = "front",
            placementKey = "dots"
        ), null)
    }
}

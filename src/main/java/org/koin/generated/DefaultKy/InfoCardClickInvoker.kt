/*
 * Wraps an info card and click into a no-argument callback; null callback does nothing.
 */
package org.koin.generated.DefaultKy

internal class InfoCardClickInvoker(
    private val onCallback:((ELKInfoCard, Click) -> Unit)?,
    private val data: ELKInfoCard,
    private val sessionState: Click
): () -> Unit {
    override fun invoke() {
        onCallback?.invoke(data, sessionState)
    }
}

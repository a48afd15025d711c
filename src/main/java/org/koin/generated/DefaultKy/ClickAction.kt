/*
 * Passes the stored Click to the callback if one is set.
 */
package org.koin.generated.DefaultKy

class ClickAction(
    private val callback: ((Click) -> Unit)?,
    private val v: Click,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(v)
    }
}

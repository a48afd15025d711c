/*
 * Binds a nullable two-argument callback to fixed arguments as a no-argument function, and
 * invoking it does nothing when callback is null.
 */
package org.koin.generated.DefaultKy

@Suppress("unused")
class ButtonBlockClickInvoker(
    val callback: ((ELKItemDataButtonBlock, Click) -> Unit)?,
    val firstArg: ELKItemDataButtonBlock,
    val secondArg: Click
) : Function0<Unit> {
    override fun invoke() {
        callback?.invoke(firstArg, secondArg)
    }
}

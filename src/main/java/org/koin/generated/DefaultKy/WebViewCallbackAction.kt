/*
 * Binds an optional two-argument callback to fixed arguments as a no-argument action; a null
 * callback makes it a no-op.
 */
package org.koin.generated.DefaultKy

class WebViewCallbackAction(
    val callback: ((UserInfoMini, Click) -> Unit)?,
    val firstArg: UserInfoMini,
    val secondArg: Click
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(firstArg, secondArg)
    }
}

/*
 * Binds a nullable two-argument callback to fixed arguments as a no-argument function; a null
 * callback does nothing.
 */
package org.koin.generated.DefaultKy

class WebViewCallbackAction(
    val callback: ((ELKUserInfoMini, Click) -> Unit)?,
    val firstArg: ELKUserInfoMini,
    val secondArg: Click
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(firstArg, secondArg)
    }
}

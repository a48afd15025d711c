/*
 * Binds a nullable callback to two fixed arguments; invoking with a null callback does nothing.
 */
package org.koin.generated.DefaultKy

class HotKeyClickInvoker(
    private val callback: ((ELKHotKey, Click) -> Unit)?,
    private val first: ELKHotKey,
    private val second: Click,
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(this.first, this.second)
    }
}

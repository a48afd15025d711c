/*
 * Defers invoking the optional callback with the stored state and click.
 */
package org.koin.generated.DefaultKy

internal class CallbackInvoker(val callback: ((ListSectionState, Click) -> Unit)?, val data: ListSectionState, val extra: Click) : () -> Unit {
    override fun invoke() {
        callback?.invoke(data, extra)
    }
}

/*
 * Adapts an optional no-argument callback to a one-argument function; the argument is ignored, and
 * a null callback makes each call a no-op.
 */
package org.koin.generated.DefaultKy

class NullableCallbackInvoker(
        private val callback: (() -> Unit)?
    ): (Any) -> Unit {

    override operator fun invoke(p1: Any) {
        callback?.invoke()
    }
}

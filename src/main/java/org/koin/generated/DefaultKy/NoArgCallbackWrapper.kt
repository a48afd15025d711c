package org.koin.generated.DefaultKy

/** Forwards to the wrapped no-argument callback. */
class NoArgCallbackWrapper(val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Only forwards the call; the callback stays readable as a public property.
        callback.invoke()
    }
}

/*
 * A string provider that always returns the same fixed text for an empty error message.
 */
package org.koin.generated.DefaultKy

internal object EmptyErrorMessageProvider : () -> String {
    override fun invoke(): String = "Error message was empty"
}

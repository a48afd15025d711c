/*
 * Returns the same wrapped custom element on every call, typed as Any.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement

public class CustomElementProvider(
    val element : ELKCustomElement<*>,
) : () -> Any {
    override operator fun invoke(): Any = element
}

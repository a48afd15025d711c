/*
 * Turns a nullable callback taking an element and its click value into a no-argument action bound
 * to one element.
 */
package org.koin.generated.DefaultKy

import sid.sdk.ui.models.root.ELKCustomElement

class ClickHandler(
    val onClick: ((ELKCustomElement, Any?) -> Unit)?,
    val element: ELKCustomElement
): () -> Unit {
    override fun invoke() {
        // Does nothing when onClick is null.
        onClick?.invoke(element, element.click)
    }
}

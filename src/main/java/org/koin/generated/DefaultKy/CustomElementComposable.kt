/*
 * Wraps an ELKCustomElement, a modifier and a callback so that invoking it inside composition
 * renders CustomElementRenderer, with the callback passed as onClick.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import sid.sdk.ui.models.root.ELKCustomElement

class CustomElementComposable(
    val element: ELKCustomElement<*>,
    val modifier: Modifier,
    val content: () -> Unit,
){
    @Composable
    operator fun invoke() {
        CustomElementRenderer(
            element = element,
            modifier = modifier,
            onClick = content
        )
    }
}

/*
 * Holds two reusable composable lambdas: a modifier that adds clickableWithInteraction with an
 * empty click handler, and a lazy-item body showing a full-width loading spinner.
 */
package app.products.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.extensions.clickableWithInteraction
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

internal val ClickableWithInteractionModifier: @Composable Modifier.() -> Modifier = {
    clickableWithInteraction(onClick = {})
}

internal val PagedLoadingIndicatorComposable: @Composable LazyItemScope.() -> Unit = {
    LoadingSpinner(modifier = Modifier.fillMaxWidth())
}

/*
 * Builds reusable Compose lambdas for the promo screen. One is a modifier extension that fires an
 * action whenever the element is reported visible. The other is a lazy-list footer whose button
 * runs a caller-supplied action. Colors, strings and typography are read from composition locals,
 * so an enclosing theme must provide them.
 */
package app.promo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import app.ui.extensions.onVisibilityChanged
import app.ui.components.ActionButton

// Conditional modifier that runs the action when the element becomes visible.
fun visibilityAction(
    action: () -> Unit,
    state: MutableState<Any?>
): @Composable Modifier.() -> Modifier = {
    onVisibilityChanged { isVisible ->
        if (isVisible) {
            // Runs on every callback that reports true, so an element that becomes visible
            // repeatedly can fire the action more than once.
            action()
        }
    }
}

// Lazy list item: divider, two centered texts and a button running the action.
fun footerItem(
    modifier: Modifier,
    action: () -> Unit
): @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A full-width divider separates the footer from the list items above it.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppColors.current.divider
        )
        // Spacings of 16, 4 and 16 dp separate the divider, title, subtitle and button.
        Spacer(Modifier.height(16.dp))
        Text(
            text = LocalAppStrings.current.footerTitle,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = LocalAppStrings.current.footerSubtitle,
            color = LocalAppColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.body
        )
        Spacer(Modifier.height(16.dp))
        // The button is the only element that invokes the action; both texts are static.
        ActionButton(
            modifier = Modifier,
            text = LocalAppStrings.current.footerButton,
            onClick = { action() }
        )
    }
}

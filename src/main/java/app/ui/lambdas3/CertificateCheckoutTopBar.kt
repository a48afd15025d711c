/*
 * Builds the checkout's collapsing toolbar from a back arrow, one question-mark action and a title
 * wrapped as an AnnotatedString. The caller's scroll behavior is handed straight to the toolbar,
 * which collapses the bar as that behavior reports.
 */
package app.ui.lambdas3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.R
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Collapsing bar of the certificate checkout: back arrow, title, and the "how to gift" menu icon,
 * which calls onDismiss.
 */
@Composable
fun CertificateCheckoutTopBar(
    scrollBehavior: CollapsingToolbarScrollBehavior,
    onBack: () -> Unit,
    onDismiss: () -> Unit
) {
    // The bar's content is inset 20 dp from both sides through horizontalPadding.
    CollapsingToolbar(
        navigationIcon = { BackNavigationIcon(onBack) },
        actions = {
            IconButton(onClick = onDismiss, modifier = Modifier.padding(end = 18.dp).size(20.dp)) {
                // The button sizes this icon's area to 20 dp, with 18 dp of padding after it at
                // the row's end; it has no content description.
                Icon(painter = painterResource(R.drawable.ic_question), contentDescription = null)
            }
        },
        title = CollapsingTitle(
            AnnotatedString(LocalAppStrings.current.certificateTitle),
            LocalAppTypography.current.titleLarge,
            emptyMap(),
        ),
        scrollBehavior = scrollBehavior,
        horizontalPadding = 20.dp,
    )
}

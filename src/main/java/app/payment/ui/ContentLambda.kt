/*
 * Holds two small composable pieces: a titled text block that respects padding passed in from
 * outside, and an empty box sized from a BoxWithConstraints scope.
 */
package app.payment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.ui.scopeModifier
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

@Composable
internal fun BottomPaddingContent(bottomPadding: PaddingValues) {
    // The caller's PaddingValues go on the column, so both texts sit inside whatever space the
    // caller reserves; the texts add their own 20dp side padding on top of it.
    Column(Modifier.padding(bottomPadding)) {
        Text(
            text = LocalAppStrings.current.bottomContentTitle,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 15.dp).fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.titleMedium
        )
        Text(
            text = LocalAppStrings.current.bottomContentDescription,
            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 12.dp).fillMaxWidth(),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.bodySmall
        )
    }
}

@Composable
internal fun ScopeContent(scope: BoxWithConstraintsScope) {
    // Only the scope's maxWidth is used, and the box has no content, so its size comes wholly from
    // scopeModifier.
    Box(scopeModifier(scope.maxWidth))
}

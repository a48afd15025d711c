/*
 * Draws a clickable surface with rounded corners that holds a close-style icon, defaulting to the
 * cross drawable. The fill is one of two fixed ARGB colors, chosen on each composition by
 * ThemeModeResolver.isDarkTheme(). `iconResId` and `horizontalPadding` go to CloseButtonContent,
 * which supplies the content.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.n
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.colorFromArgb
import material.ClickableSurface
import semantics.withSemantics
import shape.roundedCornerShape
import sid.sdk.auth.ResourceIds

@Composable
fun drawIconButton(
    modifier: Modifier = Modifier,
    horizontalPadding: Float = 0f,
    iconResId: Int = ResourceIds.drawable.ic_sid_cross_black,
    onClick: () -> Unit,
) {
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.withSemantics(false, IconButtonSemantics).n(Dimens.mediumSpacing),
        shape = roundedCornerShape(Dimens.cornerRadius),
        color = if (ThemeModeResolver.isDarkTheme()) colorFromArgb(0x0FFFFFFF) else colorFromArgb(0x0F080808),
        content = CloseButtonContent(
            iconResId = iconResId,
            horizontalPadding = horizontalPadding
        )
    )
}

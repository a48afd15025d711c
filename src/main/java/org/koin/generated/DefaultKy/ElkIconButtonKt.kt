/*
 * Draws a clickable rounded surface that holds CloseButtonContent with the given drawable and
 * rotation, and takes its fill colour from isDarkTheme.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.padding as n
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as colorFromArgb
import androidx.compose.material3.Surface as ClickableSurface
import androidx.compose.ui.semantics.semantics as withSemantics
import org.koin.generated.DefaultKy.roundedCornerShape
import sid.sdk.auth.ResourceIds

/**
 * onClick is the only required parameter. The defaults give the cross icon with no rotation.
 */
@Composable
fun drawIconButton(
    modifier: Modifier = Modifier,
    rotation: Float = 0f,
    iconResId: Int = ResourceIds.drawable.ic_sid_cross_black,
    onClick: () -> Unit,
) {
    // The fill colour is chosen again on each composition, so it follows theme changes; padding of
    // Dimens.mediumSpacing is added after the caller's modifier and the semantics.
    ClickableSurface(
        onClick = onClick,
        modifier = modifier.withSemantics(false, IconButtonSemantics).n(androidx.compose.ui.unit.Dp(Dimens.mediumSpacing)),
        shape = roundedCornerShape(Dimens.cornerRadius),
        color = if (isDarkTheme()) colorFromArgb(0x0FFFFFFF) else colorFromArgb(0x0F080808),
        content = { CloseButtonContent(
            drawableRes = iconResId,
            rotation = rotation
        ) }
    )
}

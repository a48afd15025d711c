/*
 * Builds the screen's collapsing title bar with a back button in front of the localized screen
 * title. The caller's scroll behavior is passed on as the Indicator offset, so the title reacts to
 * the screen's scrolling.
 */
package app.orders2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lambdas.IconButtonContent
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.Indicator
import app.ui.sizing.AppLocals
import app.ui.sizing.LocalAppTypography

@Composable
fun ScreenTitleBar(
    modifier: Modifier,
    titleBarState: CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit
) {
    // A RowScope lambda, so Indicator can place it inside its own row. Tapping it calls
    // onBackClick.
    val icon: @Composable RowScope.() -> Unit = {
        IconButtonContent(
            onClick = onBackClick,
        )
    }
    Indicator(
        modifier = modifier,
        leadingIcon = icon,
        title = CollapsingTitle(
            title = AppLocals.current.titleScreen,
            typography = LocalAppTypography.current.titleStyle
        ),
        offset = titleBarState,
        horizontalPadding = 20
    )
}

/*
 * Draws a collapsing top bar with a back button and an optional title over the theme's background
 * color.
 */
package topbar

import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingToolbar
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString

@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String?,
    navClick: () -> Unit,
    scrollBehavior: CollapsingToolbarScrollBehavior,
) {
    // Read from the theme composition local, so the bar follows whatever background color the
    // current theme provides.
    val appColors = LocalAppColors.current.background
    // A null title passes no title at all. Elevation is 0.3dp only when the scroll fraction equals
    // exactly 1f; 0.99f or 0f gives 0dp.
    CollapsingToolbar(
        modifier = modifier
            .background(
                color = appColors,
                shape = RectangleShape,
            ),
        navigationIcon = { BackNavigationIcon(onClick = navClick) },
        title =
            title?.let { titleValue ->
                CollapsingTitle(
                    titleText = AnnotatedString(titleValue),
                    expandedTextStyle = LocalAppTypography.current.headlineLarge,
                    inlineContentMap = emptyMap(),
                )
            },
        scrollBehavior = scrollBehavior,
        // The title starts fading only once the toolbar is fully collapsed.
        elevation =
            (if (scrollBehavior.state.fraction == 1f) 0.3f else 0f).dp,
    )
}

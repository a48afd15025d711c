/*
 * Draws the city selection top bar, with a title from the app strings in the toolbar typography
 * and a back icon that calls onBackClick. The caller's modifier and scroll behavior are passed
 * straight to Indicator.DrawIndicator.
 */
package app.cityselect.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import theme.LocalAppStrings
import theme.LocalTypography
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingTitle
import app.titlebar.Indicator

@Composable
fun CitySelectTopBar(
    modifier: Modifier,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit,
) {
    Indicator.DrawIndicator(
        modifier = modifier,
        title = CollapsingTitle(
            title = AnnotatedString(LocalAppStrings.current.citySelectTitle),
            style = LocalTypography.current.toolbarTitle,
        ),
        navigationIcon = {
            BackIcon(onBackClick)
        },
        scrollBehavior = scrollBehavior)
}

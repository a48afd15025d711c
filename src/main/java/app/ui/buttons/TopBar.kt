/*
 * Builds a collapsing toolbar whose back icon calls onBackClick and, when a title is given, a
 * collapsing title styled with the theme's title preset.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingToolbar
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalPresets

@Composable
fun TopBarWithBackButton(
    modifier: Modifier,
    height: Float = 20f,
    scrollBehavior: CollapsingToolbarScrollBehavior,
    title: String?,
    onBackClick: () -> Unit
) {
    // height, 20 by default, is turned into dp and passed as horizontalPadding; a null title
    // passes null for the title slot.
    CollapsingToolbar(
        modifier = modifier,
        navigationIcon = { BackNavigationIcon(onClick = onBackClick) },
        title = title?.let {
            CollapsingTitle(
                titleText = AnnotatedString(it),
                expandedTextStyle = LocalPresets.current.titleStyle,
                inlineContentMap = emptyMap(),
            )
        },
        scrollBehavior = scrollBehavior,
        horizontalPadding = height.dp
    )
}

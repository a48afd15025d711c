/*
 * Renders a heading block as formatted text, with the style chosen by level and the font size set
 * separately. It draws nothing at all when the text is empty. Links inside the text go to the
 * screen actions as external links.
 */
package app.bookreader.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.text.FormattedText
import pagesection.PageBlockUtils
import app.colors.LinkType
import app.page.ConstructorPage
import app.productscreen.state.ProductScreenActions
import app.productscreen.state.ProductScreenState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Section heading; levels 2 and 3 use the second heading style, the rest the first.
 */
@Composable
fun HeadingText(
    modifier: Modifier = Modifier,
    state: ProductScreenState,
    heading: ConstructorPage.Title,
    onClick: ProductScreenActions?,
) {
    // Empty text also skips the block spacing, so an empty heading leaves no gap.
    if (heading.text.isNotEmpty()) {
        Column(
            modifier = modifier,
        ) {
            Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, heading)))
            val style = when (heading.level) {
                2, 3 -> LocalAppTypography.current.heading2
                else -> LocalAppTypography.current.heading1
            }
            // This font size overrides the style's own size. A level 4 heading gets the heading1
            // style at 28sp, and a level 3 heading gets heading2 at 18sp.
            val fontSize = when (heading.level) {
                1 -> 28
                2 -> 20
                3 -> 18
                else -> 28
            }
            // When onClick is null, the safe calls make link taps do nothing.
            FormattedText(
                text = heading.text,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = style.copy(color = LocalAppColors.current.heading, fontSize = fontSize.sp),
                onLinkClick = { link -> onClick?.onConstructorLinkClick?.invoke(link, "", LinkType.EXTERNAL) },
            )
        }
    }
}

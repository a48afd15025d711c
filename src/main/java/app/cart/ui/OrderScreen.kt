/*
 * Builds the collapsing toolbar for an order screen, titled with the order number plus an inline
 * copy icon. The title text, the inline-content map and the copy item are rebuilt on each
 * composition. As a result, the icon appears or disappears as the scroll fraction changes.
 */
package app.cart.ui

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.sp
import app.ui.buttons.BackNavigationIcon
import app.ui.sizing.AppStrings
import app.ui.sizing.AppTypography
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbarScrollBehavior
import app.titlebar.CollapsingToolbar

@Composable
internal fun showOrderScreen(
  modifier: Modifier,
  scrollBehavior: CollapsingToolbarScrollBehavior,
  onBackClick: () -> Unit,
  orderNumber: String,
  onCopyClick: () -> Unit
) {
  val title = buildAnnotatedString {
    val appStrings = AppStrings.current
    append("Заказ №$orderNumber")
    // The copy icon is only shown while the toolbar is nearly expanded
    if (scrollBehavior.state.getFraction() < 0.1) {
      append(" ")
      // The id must match the key in inlineContent below, otherwise the placeholder has no content
      // to draw.
      appendInlineContent(
        id = "copyIcon"
      )
    }
  }
  val clipboard = LocalClipboardManager.current

  // The icon slot is a 22 by 22 sp box centred on the text line.
  val placeholder = Placeholder(22.sp, 22.sp, PlaceholderVerticalAlign.Center)
  // The copy item copies orderNumber, not the whole title text.
  val copyIcon = CopyableTextItem(clipboard, orderNumber, onCopyClick)
  val inlineContent = mapOf(
    "copyIcon" to InlineTextContent(placeholder) { copyIcon(it) }
  )
  val navigationIcon: @Composable () -> Unit = {
    BackNavigationIcon(onClick = onBackClick)
  }
  val typographyEntry = AppTypography.current.titleText
  CollapsingToolbar(
    modifier = modifier,
    navigationIcon = navigationIcon,
    actions = null,
    title = CollapsingTitle(
      title,
      typographyEntry,
      inlineContent
    ),
    scrollBehavior = scrollBehavior
  )
}

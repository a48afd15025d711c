package app.product.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.FullButtonColors
import app.ui.sizing.LocalAppColors
import buttons.LabeledButton
import ru.galtano.mobile.R

/**
 * The bookmark buttons of the product card's action row (drawProductActions, productActions). [available] is the
 * product's bookmark state (bookmarked: highlight palette and the filled bookmark icon, as app.ui.product.BookmarkButton),
 * [expanded] the bookmark request in flight (the button shows its loading state), [onBookmarkBtnClick] the tap.
 * Like BookmarkButton, the button stays clickable whatever [membership] says (the callers pass false for the
 * full-width one). The padding defaults to BookmarkButton's 6 dp.
 */
@Composable
fun ActionIconButton(
    modifier: Modifier = Modifier,
    available: Boolean,
    membership: Boolean = true,
    expanded: Boolean,
    contentPadding: PaddingValues = PaddingValues(6.dp),
    onBookmarkBtnClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = null,
        icon = bookmarkIcon(available),
        buttonColors = bookmarkColors(available),
        enabled = true,
        loading = expanded,
        padding = contentPadding,
        cornerRadius = 16.dp,
        onClick = onBookmarkBtnClick,
    )
}

/**
 * The wide form of [ActionIconButton], taking the width its [modifier] gives (the callers pass fillMaxWidth): shown
 * alone where the product has no main action (UNAVAILABLE, WHERE_TO_BUY without shop stats). No label string exists
 * for it in the app, so it carries the bookmark icon only.
 */
@Composable
fun ActionTextButton(
    modifier: Modifier,
    available: Boolean,
    membership: Boolean,
    expanded: Boolean,
    onBookmarkBtnClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = null,
        icon = bookmarkIcon(available),
        buttonColors = bookmarkColors(available),
        enabled = true,
        loading = expanded,
        cornerRadius = 16.dp,
        onClick = onBookmarkBtnClick,
    )
}

private fun bookmarkIcon(bookmarked: Boolean): Int = if (bookmarked) R.drawable.ic_bookmark else R.drawable.ic_not_bookmark

/** BookmarkButton's two palettes: highlight when bookmarked, background with the inactive icon otherwise. */
@Composable
private fun bookmarkColors(bookmarked: Boolean): FullButtonColors = if (bookmarked) FullButtonColors(
    containerColor = LocalAppColors.current.highlightContainer,
    touchContainerColor = LocalAppColors.current.highlight,
    iconColor = LocalAppColors.current.highlight,
    touchIconColor = LocalAppColors.current.onAccent
) else FullButtonColors(
    containerColor = LocalAppColors.current.background,
    touchContainerColor = LocalAppColors.current.backgroundRipple,
    touchContentColor = LocalAppColors.current.mutedRipple,
    iconColor = LocalAppColors.current.inactiveIcon
)

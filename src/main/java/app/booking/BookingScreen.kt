/*
 * Builds the title of a collapsing toolbar from a fixed prefix and the booking number, and adds an
 * inline copy icon only while the toolbar's collapse fraction is below 0.1. The text, a 22.sp
 * placeholder slot and the icon composable (ScreenLambda, given the clipboard manager, number and
 * onCopyClick) are linked by the "copyIcon" key. The resulting CollapsingTitle and the back button
 * content are passed to CollapsingToolbar.
 */
package app.booking

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import app.productpage.ButtonContent
import app.titlebar.CollapsingTitle
import app.titlebar.CollapsingToolbar
import app.titlebar.CollapsingToolbarScrollBehavior
import app.ui.lambdas2.ScreenLambda
import app.ui.sizing.AppLocals
import app.ui.sizing.AppStrings2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BookingScreen(
    modifier: Modifier,
    behavior: CollapsingToolbarScrollBehavior,
    onBackClick: () -> Unit,
    bookingNumber: String,
    onCopyClick: () -> Unit
) {
    val context = AnnotatedString.Builder()
    AppStrings2.localStrings.current
    // The number is joined to the prefix with no separator, so an empty bookingNumber leaves only
    // the prefix.
    context.append("\u0411\u0440\u043e\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435 \u2116" + bookingNumber)

    val clipboardManager = LocalClipboardManager.current

    val layoutSize = 22.sp
    val cornerRadius = 22.sp

    // The copy icon is placed inline after the title only below this threshold.
    if (behavior.state.getFraction() < 0.1f) {
        context.append(" ")
        // This id must equal the key in copyIconContent, or the reserved slot renders empty.
        context.appendInlineContent("copyIcon")
    }

    // Reserves a 22.sp by 22.sp slot, centered vertically on the text line.
    val placeholder = Placeholder(layoutSize, cornerRadius, PlaceholderVerticalAlign.Center)

    val copyIconLambda = ScreenLambda(clipboardManager, bookingNumber, onCopyClick)

    val currentContent = InlineTextContent(placeholder, copyIconLambda as @Composable (String) -> Unit)

    val copyIconContent = mapOf("copyIcon" to currentContent)

    val function = ButtonContent(4, onBackClick)

    val annotatedString = context.toAnnotatedString()

    val paramList = copyIconContent

    val fontSize = AppLocals.localTypography.current.textStyleD

    val title = CollapsingTitle(annotatedString, fontSize, paramList)

    CollapsingToolbar(
        modifier = modifier,
        navigationIcon = { function.Content() },
        actions = null,
        additionalContent = null,
        title = title,
        scrollBehavior = behavior,
    )
}

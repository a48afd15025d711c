/*
 * Renders one shop action as an image caption block. Its title, subtitle and button text are
 * picked by the action type's position in its enum. Tapping the block passes the same type back to
 * onButtonClick.
 */
package app.shops.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import reservation.shop.ShopActionType
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.ImageCaptionBlock

@Composable
fun ShopActionButton(
    modifier: Modifier,
    type: ShopActionType,
    onButtonClick: (ShopActionType) -> Unit
) {

    // Chosen by ordinal, so reordering ShopActionType entries changes the texts. Ordinals 3 and 4
    // share one title, and any ordinal above 4 throws.
    val title = when (type.ordinal) {
        0 -> LocalAppStrings.current.firstActionTitle
        1 -> LocalAppStrings.current.secondActionTitle
        2 -> LocalAppStrings.current.thirdActionTitle
        3, 4 -> LocalAppStrings.current.otherActionTitle
        else -> throw NoWhenBranchMatchedException()
    }
    val subtitle = when (type.ordinal) {
        0 -> LocalAppStrings.current.firstActionSubtitle
        1 -> LocalAppStrings.current.secondActionSubtitle
        2 -> LocalAppStrings.current.thirdActionSubtitle
        3, 4 -> LocalAppStrings.current.otherActionSubtitle
        else -> throw NoWhenBranchMatchedException()
    }
    // There are only two button texts: ordinals 0–1 share one, and 2–4 share the other.
    val buttonText = when (type.ordinal) {
        0, 1 -> LocalAppStrings.current.firstActionsButton
        2, 3, 4 -> LocalAppStrings.current.otherActionsButton
        else -> throw NoWhenBranchMatchedException()
    }

    // The parameters cross over: subtitle goes in as caption, and buttonText goes in as subtitle.
    ImageCaptionBlock(
        modifier = modifier,
        imageRes = 2131231292,

        title = title,
        caption = subtitle,
        subtitle = buttonText,

        onClick = { onButtonClick(type) }
    )
}

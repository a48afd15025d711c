/*
 * Maps a LocalProductState to the label and colour palette of the main product action button. It
 * then draws the button through LabeledButton with 10 by 9 dp padding, 6 dp corners and the
 * buttonLabel text style. Both when expressions cover all seven states without an else branch.
 * Adding a state to LocalProductState therefore stops compilation here until that state has both a
 * label and a palette. enabled and visible are passed straight through, with visible becoming the
 * loading flag.
 */
package app.ui.product

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.buttons.FullButtonColors
import buttons.LabeledButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.model.commonRepositories.product.LocalProductState

@Composable
fun ProductActionButton(
    modifier: Modifier,
    state: LocalProductState,
    enabled: Boolean = true,
    visible: Boolean,
    onClick: () -> Unit
) {
    // The 97 dp width is appended after whatever the caller passed. In ProductActions that
    // modifier already carries weight(1f).
    val buttonModifier = modifier.width(97.dp)
    // The labels are literal strings rather than R.string resources, with one label per state.
    val text = when (state) {
        LocalProductState.BUY -> "Купить"
        LocalProductState.ADDED_TO_CART -> "Оформить"
        LocalProductState.UNAVAILABLE -> "Похожее"
        LocalProductState.PREORDER -> "Предзаказ"
        LocalProductState.WHERE_TO_BUY -> "Где купить?"
        LocalProductState.IS_WAITING -> "В подписке"
        LocalProductState.WILL_WAITING -> "Буду ждать"
    }

    val colors = when (state) {
        LocalProductState.BUY -> FullButtonColors(
            containerColor = LocalAppColors.current.buyContainer,
            contentColor = LocalAppColors.current.onAccent,
            touchContainerColor = LocalAppColors.current.buyRipple
        )

        // BUY and ADDED_TO_CART both use onAccent text. They differ only in their container and
        // pressed-container colours.
        LocalProductState.ADDED_TO_CART -> FullButtonColors(
            containerColor = LocalAppColors.current.cartContainer,
            contentColor = LocalAppColors.current.onAccent,
            touchContainerColor = LocalAppColors.current.cartRipple
        )

        // UNAVAILABLE and IS_WAITING share the muted container and content colours. Only their
        // pressed container colour differs (mutedRipple versus subscribedRipple).
        LocalProductState.UNAVAILABLE -> FullButtonColors(
            containerColor = LocalAppColors.current.mutedContainer,
            contentColor = LocalAppColors.current.mutedContent,
            touchContainerColor = LocalAppColors.current.mutedRipple
        )

        // PREORDER is the only state that sets touchContentColor. Its container uses the screen
        // background with highlight text.
        LocalProductState.PREORDER -> FullButtonColors(
            containerColor = LocalAppColors.current.background,
            contentColor = LocalAppColors.current.highlight,
            touchContainerColor = LocalAppColors.current.highlightContainer,
            touchContentColor = LocalAppColors.current.highlightContrast,
        )

        // WHERE_TO_BUY and WILL_WAITING get identical palettes, so only their labels tell them
        // apart on screen.
        LocalProductState.WHERE_TO_BUY -> FullButtonColors(
            containerColor = LocalAppColors.current.secondaryContainer,
            contentColor = LocalAppColors.current.background,
            touchContainerColor = LocalAppColors.current.mutedContent
        )


        LocalProductState.IS_WAITING -> FullButtonColors(
            containerColor = LocalAppColors.current.mutedContainer,
            contentColor = LocalAppColors.current.mutedContent,
            touchContainerColor = LocalAppColors.current.subscribedRipple
        )

        LocalProductState.WILL_WAITING -> FullButtonColors(
            containerColor = LocalAppColors.current.secondaryContainer,
            contentColor = LocalAppColors.current.background,
            touchContainerColor = LocalAppColors.current.mutedContent
        )
    }
    // The padding is 10 dp on the left and right and 9 dp on the top and bottom.
    LabeledButton(
        modifier = buttonModifier,
        text = text,
        buttonColors = colors,
        enabled = enabled,
        loading = visible,
        padding = PaddingValues(10.dp, 9.dp, 10.dp, 9.dp),
        textStyle = LocalAppTypography.current.buttonLabel,
        cornerRadius = 6.dp,
        onClick = onClick
    )
}

package app.bookreader.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import app.colors.TonedColor
import pagesection.PageBlockUtils
import app.productpage.ConstructorPage
import app.productscreen.state.ProductScreenActions
import app.ui.theme.isDarkTheme

/**
 * Content of the tag block's flow row: one colored button per tag.
 */
fun TagFlowContent(
    block: ConstructorPage.TagsBlock,
    actions: ProductScreenActions,
): @Composable FlowRowScope.() -> Unit = {
    block.tags.forEach { tag ->
        var textColor = block.textColor
        var backgroundColor = block.backgroundColor
        // In dark theme a Base0 color paired with one of the contrast tones is replaced.
        if (isDarkTheme() && textColor.tone() == "Base0") {
            if (ContrastTone.entries.map { it.toneName }.contains(backgroundColor.tone())) {
                textColor = TonedColor.copyAsBgFlatBase(textColor)
            }
        }
        // This check reads textColor after the check above may already have replaced it.
        if (isDarkTheme() && backgroundColor.tone() == "Base0") {
            if (ContrastTone.entries.map { it.toneName }.contains(textColor.tone())) {
                backgroundColor = TonedColor.copyAsBgFlatBase(backgroundColor)
            }
        }
        // Colors are resolved only after both dark-theme checks, so the button gets any replaced
        // values.
        ColorTagButton(
            backgroundColor = PageBlockUtils.resolveColor(backgroundColor),
            textColor = PageBlockUtils.resolveColor(textColor),
            text = tag.text,
            onClick = { actions.onTagClick(tag) },
        )
    }
}

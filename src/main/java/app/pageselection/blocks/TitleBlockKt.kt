/*
 * Draws a page title block: spacing taken from the page state, then a full-width rounded card
 * holding a fixed icon, the styled title and, when present, a subtitle. Colours, typography,
 * corner radius and icon tint all come from the app's composition locals, so the card follows
 * whatever theme values are provided above it.
 */
package app.pageselection.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.layout.spacing.getSpacingBefore
import app.pageselection.model.ItemDetails
import app.productpage2.ProductPageState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppTypography
import app.ui.text.StyledText
import ru.galtano.mobile.R

/**
 * Рендерит блок заголовка страницы.
 */
@Composable
fun renderTitleBlock(
    state: ProductPageState,
    block: ItemDetails.TitleBlock
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top gap comes from getSpacingBefore for this block and sits outside the card
        // background.
        Spacer(Modifier.height(getSpacingBefore(state, block)))
        // background comes before padding in the chain, so the colour fills the whole width and
        // the 16dp by 12dp padding insets the content inside it; with the outer 20dp, content
        // starts 36dp from the parent's sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalAppColors.current.cardBackground,
                    RoundedCornerShape(LocalAppDimens.current.cornerRadius)
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(R.drawable.pf_ic_action_sound),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Start),
                tint = LocalAppColors.current.iconTint
            )
            // The title is always drawn, even when empty, and gets its colour by copying the
            // caption style with titleText instead of a separate color argument.
            StyledText(
                text = block.title,
                modifier = Modifier.padding(top = 8.dp),
                style = LocalAppTypography.current.caption.copy(color = LocalAppColors.current.titleText)
            )
            // subtitle is a non-null string here; an empty one drops the text along with its 8dp
            // top padding.
            if (block.subtitle.isNotEmpty()) {
                Text(
                    text = block.subtitle,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.Start),
                    style = LocalAppTypography.current.caption,
                    color = LocalAppColors.current.secondaryText
                )
            }
        }
    }
}

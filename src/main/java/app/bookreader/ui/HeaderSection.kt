/*
 * Renders a header block as a card holding a fixed tinted icon, the block's formatted title in the
 * primary color and, when present, a subtitle in the secondary color. Block spacing comes first,
 * above the card. Everything sits inside 20dp of horizontal padding, and the card adds its own
 * 16dp horizontal and 12dp vertical inner padding.
 */
package app.bookreader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.text.FormattedText
import pagesection.PageBlockUtils
import app.productpage.ConstructorPage
import app.productscreen.state.ProductScreenState
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * Header block: an icon, the title and an optional subtitle on a rounded card.
 */
@Composable
fun HeaderSection(
    modifier: Modifier = Modifier,
    state: ProductScreenState,
    header: ConstructorPage.HeaderBlock,
) {
    // Read once into a local, so the null-and-empty check and the Text below see the same value.
    val subtitle = header.subtitle
    Column(
        modifier = modifier.padding(horizontal = 20.dp),
    ) {
        // This spacer is outside the card, so block spacing shows as a gap with no card
        // background.
        Spacer(Modifier.height(PageBlockUtils.getBlockSpacing(state, header)))

        // Card
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalAppColors.current.cardBackground,
                    RoundedCornerShape(LocalAppDimens.current.cornerRadius),
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Decorative icon with a null content description, so accessibility services skip it.
            Icon(
                painter = painterResource(R.drawable.top_menu_shadow),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Start),
                tint = LocalAppColors.current.iconTint,
            )
            FormattedText(
                text = header.title,
                modifier = Modifier.padding(top = 8.dp),
                style = LocalAppTypography.current.body.copy(color = LocalAppColors.current.primary),
            )
            // Null and empty subtitles both skip the Text, so no empty 8dp-padded line appears
            // under the title.
            if (subtitle?.isNotEmpty() == true) {
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.padding(top = 8.dp).align(Alignment.Start),
                    style = LocalAppTypography.current.body,
                    color = LocalAppColors.current.secondary,
                )
            }
        }
    }
}

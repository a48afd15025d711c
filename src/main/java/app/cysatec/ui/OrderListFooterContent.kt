/*
 * Provides three pieces for the order list footer: a title with a subtitle, a banner with a title,
 * a courier image, a divider and text, and a plain button label. Colours, strings and typography
 * all come from composition locals, so the app theme must provide them. The two column layouts
 * apply the caller's padding on the outside, with each child's own padding added inside it.
 */
package app.cysatec.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * ### Две подписи с внешними отступами
 * @param bottomPadding Отступы содержимого
 */
@Composable
internal fun OrderListFooterItem(
    bottomPadding: PaddingValues,
) {
    val strings = LocalAppStrings.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The caller's padding wraps the whole column, so the 20dp horizontal inset of each text is
    // added on top of it.
    Column(
        modifier = Modifier.padding(bottomPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = strings.footerTitle,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 15.dp)
                .fillMaxWidth(),
            color = colors.textPrimary(),
            style = typography.title
        )
        // Chaining two padding modifiers adds them, giving 20dp on each side and 12dp below, with
        // no top gap under the title's 15dp.
        Text(
            text = strings.footerSubtitle,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            color = colors.textPrimary(),
            style = typography.body
        )
    }
}

/**
 * ### Заголовок, картинка, разделитель и подпись
 * @param bottomPadding Отступы содержимого
 */
@Composable
internal fun OrderListFooterBottomPadding(
    bottomPadding: PaddingValues,
) {
    val colors = LocalAppColors.current
    val strings = LocalAppStrings.current
    val typography = LocalAppTypography.current
    // The column starts at the start edge, but the image centres itself through its own align
    // modifier.
    Column(
        modifier = Modifier.padding(bottomPadding),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = strings.bannerTitle,
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 15.dp)
                .fillMaxWidth(),
            color = colors.textPrimary(),
            style = typography.title
        )
        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(R.drawable.ic_floating_header_courier),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        // The divider has no width modifier and spans the width of the column.
        HorizontalDivider(
            color = colors.bannerDivider()
        )
        // The 20dp top padding separates the text from the divider above it.
        Text(
            text = strings.bannerText,
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 12.dp)
                .fillMaxWidth(),
            color = colors.textPrimary(),
            style = typography.body
        )
    }
}

/**
 * ### Подпись текстовой кнопки
 */
@Composable
internal fun OrderListFooterButtonLabel() {
    val strings = LocalAppStrings.current
    // No style is given, so the label takes the current LocalTextStyle, for example the one a
    // surrounding button provides.
    Text(
        text = strings.buttonLabel
    )
}

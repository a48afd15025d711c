/*
 * Draws one tappable row: an optional tinted icon, a label that takes all free width, an optional
 * number badge and an optional trailing chevron, on the surface colour with 16 dp padding. Colours
 * and text styles come from the app's composition locals, so the row follows whichever theme is
 * provided above it.
 */
package app.ui.compose5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography
import ru.galtano.mobile.R

/**
 * Строка с иконкой, текстом, счётчиком и стрелкой.
 *
 * @param modifier Модификатор Compose.
 * @param text Отображаемый текст.
 * @param count Счётчик рядом с текстом (0 = счётчик скрыт).
 * @param icon Ресурс иконки слева (null = без иконки).
 * @param onClick Действие по нажатию на строку.
 * @param color Цвет иконки и текста.
 * @param enabled Показывать ли стрелку справа.
 */
@Composable
fun TextRowItem(
    modifier: Modifier = Modifier,
    text: String,
    count: Int = 0,
    icon: Int?,
    onClick: () -> Unit,
    color: Color = LocalAppColors.current.contentPrimary,
    enabled: Boolean = true,
) {
    // The label is shown exactly as passed, with no transformation applied here.
    val animatedText = text

    // clickable comes before the caller's modifier, so the tap area covers the caller's modifiers
    // plus the background and padding. The row stays clickable when enabled is false, because
    // enabled only affects the chevron.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .then(
                modifier
                    .background(LocalAppColors.current.surface)
                    .padding(16.dp)
                    .fillMaxWidth(),
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null icon the label starts right at the padding edge, because the 16 dp spacer is
        // only added together with the icon.
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
            Spacer(modifier = Modifier.size(16.dp))
        }

        // weight(1f) makes the label take all remaining width, which pushes the badge and chevron
        // to the right edge.
        Text(
            text = animatedText,
            color = color,
            style = LocalAppTypography.current.rowText,
            modifier = Modifier.weight(1f),
        )

        // Any non-zero count shows the badge, including negative values, and 0 hides it
        // completely.
        if (count != 0) {
            val displayCount = count
            // The badge is a fixed 18 dp tall pill. RoundedCornerShape(10) rounds by 10 percent of
            // the shorter side, so at 18 dp the corner radius is about 1.8 dp.
            Text(
                text = "$displayCount",
                color = LocalAppColors.current.badgeContent,
                style = LocalAppTypography.current.badgeText,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .height(18.dp)
                    .background(LocalAppColors.current.badgeBackground, RoundedCornerShape(10))
                    .padding(horizontal = 6.dp),
            )
        }

        // The chevron always uses contentPrimary, whatever color is passed, and sits 4 dp after
        // the badge or label.
        if (enabled) {
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp),
                tint = LocalAppColors.current.contentPrimary,
            )
        }
    }
}

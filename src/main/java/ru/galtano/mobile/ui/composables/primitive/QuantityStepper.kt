/*
 * Draws a horizontal quantity control: a minus button, the current count centred in a fixed-width
 * box, and a plus button, all on a rounded surface-coloured row. It keeps no state of its own. The
 * caller supplies the count and both enabled flags, and gets each tap back through its callback,
 * so any limits on the count are the caller's to enforce. StepperButton turns AppButton into an
 * icon-only square used for both sides.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import buttons.AppButton
import buttons.AppButtonColors
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppShapes
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.AppTypography as Typography

/**
 * Секция кнопок интерфейса:
 * - Блок регулирования количеством книг в корзине
 *
 * @property count - текущее количество
 * @property plusEnabled - доступность увеличения
 * @property minusEnabled - доступность уменьшения
 * @property onMinusClick - действие при нажатии на минус
 * @property onPlusClick - действие при нажатии на плюс
 */
@Composable
fun QuantityStepper(
    modifier: Modifier = Modifier,
    count: Int,
    plusEnabled: Boolean,
    minusEnabled: Boolean = true,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
) {
    // Чтение локали темы, значение не используется
    LocalAppShapes.current
    // The same value sets the row's corner radius and the two gaps around the count, so changing
    // it changes both.
    val stepperPadding = 4.dp
    val colors = LocalAppColors.current

    // Clip comes before background so the surface fill takes the rounded shape, and padding comes
    // after it so the 2 dp inset stays inside the coloured area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(stepperPadding))
            .background(colors.surface)
            .padding(2.dp),
    ) {
        // Read once here and captured by both semantics lambdas, giving the text-less buttons
        // spoken labels.
        val strings = LocalAppStrings.current
        StepperButton(
            modifier = Modifier.semantics { contentDescription = strings.quantityMinus },
            enabled = minusEnabled,
            iconRes = 2131231188, //картинка минуса
            onClick = { onMinusClick() },
        )

        Spacer(Modifier.width(stepperPadding))

        // A fixed 27 dp width keeps both buttons in place when the count's digit count changes,
        // for example from 9 to 10.
        Box(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .width(27.dp)
        ) {
            Text(
                text = count.toString(),
                modifier = Modifier.align(Alignment.Center),
                color = colors.textPrimary,
                style = Typography.quantity,
            )
        }

        Spacer(Modifier.width(stepperPadding))

        // Unlike minusEnabled, plusEnabled has no default, so every caller must decide when the
        // upper limit is reached.
        StepperButton(
            modifier = Modifier.semantics { contentDescription = strings.quantityPlus },
            enabled = plusEnabled,
            iconRes = 2131231207, //картинка плюса
            onClick = { onPlusClick() },
        )
    }
}

// Кнопка степпера с иконкой
@Composable
internal fun StepperButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    @DrawableRes iconRes: Int,
    onClick: () -> Unit,
) {
    // Чтение локали темы, значение не используется
    LocalAppShapes.current
    val colors = LocalAppColors.current

    // With text null and zero content padding, the icon alone sets the button size. Loading is
    // always false, so the button has no busy state here.
    AppButton(
        modifier = modifier.clip(RoundedCornerShape(4.dp)),
        text = null,
        colors = AppButtonColors(
            containerColor = colors.surface,
            contentColor = colors.buttonContent,
            disabledContentColor = colors.textPrimary,
            iconColor = colors.iconPrimary,
        ),
        enabled = enabled,
        loading = false,
        contentPadding = PaddingValues(0.dp),
        iconRes = iconRes,
        onClick = onClick,
    )
}

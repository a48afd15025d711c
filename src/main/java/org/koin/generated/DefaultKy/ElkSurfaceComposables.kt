package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

/**
 * Карточка для отображения информации
 *
 * @param data данные для отображения на карточке
 * @param onClick обработчик нажатия
 * @param modifier Модификатор для карточки
 * @param backgroundColor цвет фона карточки
 * @param pendingColor цвет, передаваемый в содержимое карточки
 * @param currencyBackgroundColor цвет, передаваемый в содержимое карточки
 * @param accentColor цвет, передаваемый в содержимое карточки
 */
@Composable
fun ElkSurface(
    data: ListSectionState,
    onClick: ((ListSectionState, MediaAssetCard) -> Unit)?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.elkSurfaceBackground,
    pendingColor: Color = Color.elkSurfacePending,
    currencyBackgroundColor: Color = Color.elkSurfaceCurrencyBackground,
    accentColor: Color = Color.elkSurfaceAccent,
) {
    // Uses statusName when statusLabel is null, and an empty string when both are null.
    val title = data.statusLabel ?: data.statusName ?: ""
    val subtitle = data.subtitle
    val status = data.click
    // A null isEnabled counts as enabled; only an explicit false disables.
    val enabled: Boolean = data.enabled != false
    TabBar(
        modifier.composed {
            // The click is attached only when both the handler and a status exist; the status is
            // passed as the clicked item.
            if (onClick != null && status != null) clickable { onClick(data, status) } else this
        },
        backgroundColor,
        ElkDimens.surfaceElevation,
    ) {
        ElkSurfaceContent(
            subtitle,
            title,
            accentColor,
            pendingColor,
            status,
            enabled,
            currencyBackgroundColor,
        )
    }
}

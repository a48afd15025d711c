/*
 * Renders a tappable text chip whose border, container and label colors are each picked from a
 * FilterChipColors set by the selected and enabled flags, plus a stateful wrapper driven by a
 * BooleanFilterValue. FilterChip holds no state: the caller passes selected and enabled and gets
 * taps through onClick. FilterChipWithState keeps the checked flag in remembered state seeded from
 * filter.checked, flips it on each tap and then calls the caller's callback.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.filter2.BooleanFilterValue
import app.ui.extensions.conditional
import app.ui.sizing.AppLocals
import app.ui.sizing.DefaultCache
import app.ui.sizing.AppLocals as ShapeLocals

/**
 * The default colors are theme color values read as raw packed Long bits; the when blocks below
 * turn them back into Color through toULong, so the bits come through the round trip unchanged.
 */
@Composable
fun FilterChip(
    label: String,
    selected: Boolean,
    enabled: Boolean,
    shape: Shape = ShapeLocals.shapes.current.small,
    colors: FilterChipColors = FilterChipColors(
        DefaultCache.cache.current.surface.value.toLong(),
        DefaultCache.cache.current.surfaceSelected.value.toLong(),
        DefaultCache.cache.current.onSurface.value.toLong(),
        DefaultCache.cache.current.onSurfaceSelected.value.toLong(),
        DefaultCache.cache.current.icon.value.toLong(),
        DefaultCache.cache.current.surfaceDisabled.value.toLong(),
        DefaultCache.cache.current.onSurfaceDisabled.value.toLong(),
        DefaultCache.cache.current.surfaceVariant.value.toLong(),
    ),
    textStyle: TextStyle = AppLocals.typography.current.label,
    borderWidth: Dp = 1.dp,
    padding: PaddingValues = PaddingValues(10.dp, 7.dp, 10.dp, 7.dp),
    onClick: () -> Unit,
) {
    // All three colors use the same four-way choice, and the else branch is the enabled,
    // unselected case: for example, selected=false and enabled=true yields colors.borderColor.
    val borderColor = Color(when {
        selected && enabled -> colors.selectedBorderColor
        selected && !enabled -> colors.disabledSelectedBorderColor
        !selected && !enabled -> colors.disabledBorderColor
        else -> colors.borderColor
    }.toULong())
    val containerColor = Color(when {
        selected && enabled -> colors.selectedContainerColor
        selected && !enabled -> colors.disabledSelectedContainerColor
        !selected && !enabled -> colors.disabledContainerColor
        else -> colors.containerColor
    }.toULong())
    val labelColor = Color(when {
        selected && enabled -> colors.selectedLabelColor
        selected && !enabled -> colors.disabledSelectedLabelColor
        !selected && !enabled -> colors.disabledLabelColor
        else -> colors.labelColor
    }.toULong())
    // Modifier order matters here. The border is drawn outside the clip, and the background fills
    // the clipped shape. The click handler is added only when enabled is true, so a disabled chip
    // ignores taps. The padding is innermost, so the tappable area includes it.
    Text(
        label,
        color = labelColor,
        modifier = Modifier
            .border(borderWidth, borderColor, shape = shape)
            .clip(shape)
            .background(
                color = containerColor,
            )
            .conditional(
                predicate = enabled,
                ifTrue = {
                    clickable(onClick = onClick)
                },
            )
            .padding(
                padding
            ),
        style = textStyle,
    )
}

@Composable
fun FilterChipWithState(
    modifier: Modifier = Modifier,
    filter: BooleanFilterValue,
    onFilterChipClick: () -> Unit,
) {
    // The state is keyed on filter, so a different filter instance discards the local flag and
    // reseeds it from that filter's checked value; with the same instance, taps keep the flag even
    // if filter.checked does not change.
    val isChecked = remember(filter) { mutableStateOf(filter.checked) }
    FilterChip(
        label = filter.name,
        selected = isChecked.value,
        enabled = filter.active,
        // Toggles the local checked state before notifying the caller.
        onClick = remember(isChecked, onFilterChipClick) {
            {
                isChecked.value = !isChecked.value
                onFilterChipClick()
            }
        }
    )
}

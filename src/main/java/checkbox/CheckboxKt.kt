/*
 * Renders a custom 20 dp checkbox whose icon, fill and border colors are picked from a
 * ButtonColors by enabled flag and ToggleableState. Checkbox maps a Boolean to On or Off and a
 * callback to a click lambda, SelectableCheckbox adds click handling and a minimum touch size only
 * when that lambda exists, and CheckboxBox only draws. No checked state is stored here, so each
 * press simply reports the opposite value back to the caller.
 */
package checkbox

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens

/**
 * Stateless: the caller must feed the value passed to onCheckedChange back into checked, or the
 * box never changes. Four of the default color entries are existing app colors with alpha 0, so
 * those slots render fully transparent.
 */
@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonColors(
        LocalAppColors.current.onPrimary,
        LocalAppColors.current.onPrimary.copy(alpha = 0f),
        LocalAppColors.current.onDisabled,
        LocalAppColors.current.onDisabled.copy(alpha = 0f),
        LocalAppColors.current.primary,
        LocalAppColors.current.primary.copy(alpha = 0f),
        LocalAppColors.current.disabled,
        LocalAppColors.current.disabled,
        LocalAppColors.current.primary,
        LocalAppColors.current.outline,
        LocalAppColors.current.outline,
        LocalAppColors.current.outline
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val iconState = if (checked) ToggleableState.On else ToggleableState.Off

    SelectableCheckbox(
        state = iconState,
        onClick = if (onCheckedChange != null) {
            { onCheckedChange(!checked) }
        } else {
            // A null callback yields a null onClick, which makes SelectableCheckbox skip both the
            // toggle behavior and the touch-size enlargement, leaving a display-only box.
            null
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Handles no input itself; every click, ripple and semantics node arrives through modifier from
 * SelectableCheckbox.
 */
@Composable
fun CheckboxBox(
    enabled: Boolean,
    state: ToggleableState,
    modifier: Modifier,
    colors: ButtonColors
) {
    val iconColor = if (enabled) {
        when (state) {
            ToggleableState.On -> colors.checkedIconColor
            ToggleableState.Off -> colors.uncheckedIconColor
            // Enabled indeterminate reuses the checked colors, but in the disabled branch below it
            // takes the unchecked ones.
            ToggleableState.Indeterminate -> colors.checkedIconColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledCheckedIconColor
            ToggleableState.Off, ToggleableState.Indeterminate -> colors.disabledUncheckedIconColor
        }
    }
    // The icon tint animates even when disabled; a change toward Off lasts 100 ms and any other
    // target 50 ms.
    val iconColorState = animateColorAsState(
        iconColor,
        tween(if (state == ToggleableState.Off) 100 else 50)
    )

    val boxColor = if (enabled) {
        when (state) {
            ToggleableState.On -> colors.checkedBoxColor
            ToggleableState.Off -> colors.uncheckedBoxColor
            ToggleableState.Indeterminate -> colors.checkedBoxColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledCheckedBoxColor
            ToggleableState.Off, ToggleableState.Indeterminate -> colors.disabledUncheckedBoxColor
        }
    }
    // Disabled boxes switch fill instantly; rememberUpdatedState only wraps the plain color as
    // State so both branches give the same type to the drawing code.
    val boxColorState: State<Color> = if (enabled) {
        animateColorAsState(boxColor, tween(if (state == ToggleableState.Off) 100 else 50))
    } else {
        rememberUpdatedState(boxColor)
    }

    val borderColor = if (enabled) {
        when (state) {
            ToggleableState.On -> colors.checkedBorderColor
            ToggleableState.Off -> colors.uncheckedBorderColor
            ToggleableState.Indeterminate -> colors.checkedBorderColor
        }
    } else {
        when (state) {
            ToggleableState.On -> colors.disabledCheckedBorderColor
            ToggleableState.Off, ToggleableState.Indeterminate -> colors.disabledUncheckedBorderColor
        }
    }
    val borderColorState: State<Color> = if (enabled) {
        animateColorAsState(borderColor, tween(if (state == ToggleableState.Off) 100 else 50))
    } else {
        rememberUpdatedState(borderColor)
    }

    // size sets a 20 dp slot, wrapContentSize centers within larger incoming constraints, and
    // requiredSize forces the drawn box to exactly IconSize. Border precedes background in the
    // chain, so the outline is painted over the fill.
    Box(
        modifier
            .size(20.dp)
            .wrapContentSize(Alignment.Center)
            .requiredSize(IconSize)
            .border(1.dp, borderColorState.value, RoundedCornerShape(LocalAppDimens.current.cornerRadiusSmall))
            .background(boxColorState.value, RoundedCornerShape(LocalAppDimens.current.cornerRadiusSmall))
    ) {
        // The icon is always drawn; whether it is visible depends only on its tint, so the
        // per-state icon colors alone decide that. It has no description because any semantics
        // come from the toggleable modifier.
        Icon(
            // icon drawable resource id
            painter = painterResource(2131231118),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = iconColorState.value
        )
    }
}

/**
 * Used only for the ripple: half of it, 20 dp, is the radius, giving a 40 dp circle around the 20
 * dp box.
 */
val MinTouchSize: Dp = 40.dp
val IconSize: Dp = 20.dp

@Composable
fun SelectableCheckbox(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier,
    enabled: Boolean,
    colors: ButtonColors,
    interactionSource: MutableInteractionSource
) {
    // triStateToggleable adds click, Checkbox role semantics and an unbounded ripple; with enabled
    // false, clicks are ignored.
    val toggleableModifier = if (onClick != null) {
        Modifier.triStateToggleable(
            state = state,
            interactionSource = interactionSource,
            indication = ripple(bounded = false, radius = MinTouchSize / 2),
            enabled = enabled,
            role = Role.Checkbox,
            onClick = onClick
        )
    } else {
        Modifier
    }
    // Only clickable boxes grow to the minimum touch size, which callers can lower through
    // LocalMinimumInteractiveComponentSize.
    val mod = if (onClick != null) {
        Modifier.minimumInteractiveComponentSize()
    } else {
        Modifier
    }
    // Caller modifiers come first, so their size or padding wraps the touch-size layout and the
    // toggleable node.
    CheckboxBox(
        enabled = enabled,
        state = state,
        modifier = modifier.then(mod).then(toggleableModifier),
        colors = colors
    )
}

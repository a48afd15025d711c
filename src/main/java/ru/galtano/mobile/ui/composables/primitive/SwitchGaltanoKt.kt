/*
 * Draws an animated on/off switch. SwitchGaltano converts the two handle offsets to pixels and
 * keeps an Animatable at the current one. On each change of checked, it launches an animation to
 * the new target. The animated value is passed as State into SwitchContent, which draws the
 * border, the track and the moving, resizing handle. Toggling is added to the outer box only when
 * onCheckedChange is given. One interaction source drives the toggle, the ripple and the pressed
 * state.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.times
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import app.ui.extensions.conditional

@androidx.compose.runtime.Composable
private fun BoxScope.SwitchContent(
    checked: Boolean,
    enabled: Boolean,
    offset: State<Float>,
    interactionSource: MutableInteractionSource,
    colors: ru.galtano.mobile.ui.composables.primitive.GaltanoSwitchColors,
    sizes: ru.galtano.mobile.ui.composables.primitive.SwitchSizes,
    thumb: (@Composable BoxScope.() -> Unit)?,
) {
    // Each color comes from four cases of checked and enabled. For example, checked but disabled
    // picks the disabled checked track color.
    val trackColor = rememberUpdatedState(
        when {
            checked && enabled -> colors.checkedTrackColor
            !checked && enabled -> colors.uncheckedTrackColor
            checked && !enabled -> colors.disabledCheckedTrackColor
            else -> colors.disabledUncheckedTrackColor
        }
    )
    val isPressed = interactionSource.collectIsPressedAsState()
    // Reading offset.value during composition recomposes this function on each animation frame, so
    // the handle size follows the movement.
    val offsetDp = with(LocalDensity.current) { offset.value.toDp() }
    // The handle grows from the unselected to the selected diameter as it moves between the offsets
    val handleDiameter = if (isPressed.value) {
        // While pressed, the handle takes the pressed diameter wherever it is.
        sizes.pressedHandleDiameter
    } else {
        // Linear interpolation: with offsets 4dp and 24dp and diameters 16dp and 24dp, an offset
        // of 14dp gives 16 + 10/20 × 8 = 20dp.
        sizes.unselectedHandleDiameter +
            (offsetDp - sizes.unselectedHandleOffset) / (sizes.selectedHandleOffset - sizes.unselectedHandleOffset) *
            (sizes.selectedHandleDiameter - sizes.unselectedHandleDiameter)
    }
    val borderColor = rememberUpdatedState(
        when {
            checked && enabled -> colors.checkedBorderColor
            !checked && enabled -> colors.uncheckedBorderColor
            checked && !enabled -> colors.disabledCheckedBorderColor
            else -> colors.disabledUncheckedBorderColor
        }
    )
    // The ripple is drawn on this track box from the shared interaction source, because the outer
    // toggle has no indication. The clip comes first, so the ripple stays inside the circle.
    Box(
        modifier = Modifier
            .align(Alignment.Center)
            .width(sizes.switchWidth)
            .height(sizes.switchHeight)
            .clip(CircleShape)
            .border(sizes.borderWidth, borderColor.value, CircleShape)
            .indication(interactionSource, ripple(radius = sizes.rippleDiameter / 2))
            .background(trackColor.value, CircleShape),
    ) {
        val thumbColor = rememberUpdatedState(
            when {
                checked && enabled -> colors.checkedThumbColor
                !checked && enabled -> colors.uncheckedThumbColor
                checked && !enabled -> colors.disabledCheckedThumbColor
                else -> colors.disabledUncheckedThumbColor
            }
        )
        // The handle starts at the track's left edge and is shifted by the animated pixel offset,
        // which is read in the offset lambda at placement time.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .size(handleDiameter)
                .background(thumbColor.value, CircleShape),
        ) {
            // Custom thumb content is drawn only while the switch is unchecked.
            if (!checked && thumb != null) {
                thumb()
            }
        }
    }
}

@androidx.compose.runtime.Composable
fun SwitchGaltano(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    colors: ru.galtano.mobile.ui.composables.primitive.GaltanoSwitchColors = GaltanoSwitchColors.defaultColors(),
    sizes: ru.galtano.mobile.ui.composables.primitive.SwitchSizes = SwitchSizes(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    animationSpec: AnimationSpec<Float> = TweenSpec(durationMillis = 150, easing = FastOutSlowInEasing),
    thumb: (@Composable BoxScope.() -> Unit)? = null,
) {
    val density = LocalDensity.current
    // Offsets are converted to pixels because the Animatable and the IntOffset placement both work
    // in pixels.
    val offsetUnchecked = with(density) { sizes.unselectedHandleOffset.toPx() }
    val offsetChecked = with(density) { sizes.selectedHandleOffset.toPx() }
    
    // Состояние для управления анимацией
    val targetValue = if (checked) offsetChecked else offsetUnchecked
    // remember has no key, so the Animatable is created once with the first target. Later targets
    // are reached only through the effect below.
    val animatable = androidx.compose.runtime.remember { Animatable(targetValue) }
    val scope = rememberCoroutineScope()
    
    // Запускаем анимацию при изменении checked
    DisposableEffect(checked) {
        // The effect runs on first composition, where it animates to the value the Animatable
        // already holds, and again on each change of checked. A new animateTo on the same
        // Animatable cancels any animation still running.
        scope.launch {
            AnimateToValue(animatable, targetValue, animationSpec).run()
        }
        // There is nothing to dispose, because the launched animation belongs to the composition's
        // coroutine scope.
        EmptyDisposable()
    }
    
    // Передаем анимированное значение
    val offset = animatable.asState()
    
    // Without a callback, the switch only displays checked. wrapContentSize centers the fixed
    // switch size in any larger space the caller gives.
    Box(
        modifier = modifier
            .conditional(
                onCheckedChange != null,
                SelectableModifier(onCheckedChange, checked, interactionSource, enabled),
            )
            .wrapContentSize(Alignment.Center)
            .size(sizes.switchWidth, sizes.switchHeight),
    ) {
        SwitchContent(
            checked = checked,
            enabled = enabled,
            offset = offset,
            interactionSource = interactionSource,
            colors = colors,
            sizes = sizes,
            thumb = thumb,
        )
    }
}

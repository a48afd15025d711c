/*
 * Renders a numeric range filter as a title row with an optional reset action, two text fields for
 * the lower and upper bound, and a range slider, reporting back through callbacks from the caller.
 * The two texts hold the working state: the filter's current bounds seed them, the slider
 * positions are derived from them, and slider drags write rounded values back into them. Values go
 * out through onValueChangeFinished when a focused field loses focus, when a field's onIncrement
 * fires, or when a slider drag ends. RangePlaceholder draws each slider thumb and watches that
 * thumb's interaction source so the thumb grows while it is held.
 */
package app.ui.compose2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.filter2.CatalogFilter.RangeFilter
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppDimens
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography
import kotlin.math.roundToInt

/**
 * Draws one circular slider thumb whose size comes from animated padding inside a fixed 32 dp box.
 */
@Composable
fun RangePlaceholder(modifier: Modifier = Modifier, interactionSource: MutableInteractionSource) {
    // Holds each press and drag that has started but not yet ended; an end removes the start
    // object it carries, so overlapping interactions are counted separately and an unmatched end
    // changes nothing.
    val showText = remember { mutableStateListOf<Interaction>() }
    val width = remember { mutableStateOf(4.dp) }
    val dimen = animateDpAsState(
        targetValue = width.value,
        animationSpec = tween(durationMillis = 100, easing = LinearEasing)
    )
    // Tracks active press/drag interactions and resizes the thumb accordingly
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> showText.add(interaction)
                is PressInteraction.Release -> showText.remove(interaction.press)
                is PressInteraction.Cancel -> showText.remove(interaction.press)
                is DragInteraction.Start -> showText.add(interaction)
                is DragInteraction.Stop -> showText.remove(interaction.start)
                is DragInteraction.Cancel -> showText.remove(interaction.start)
            }
            // Any open interaction cuts the padding to 2 dp, so the outer disc in the 32 dp box
            // grows from 24 dp to 28 dp, animated linearly over 100 ms through dimen.
            width.value = if (showText.isNotEmpty()) 2.dp else 4.dp
        }
    }
    val viewBorder = Modifier.size(32.dp)
        .padding(dimen.value)
    val colors = LocalAppColors.current
    val color = colors.surface()
    val align = CircleShape
    // A surface disc, a 2 dp inset, then an accent disc, giving a 2 dp surface ring around the
    // accent; hoverable only adds hover events to the same source, which the when above does not
    // handle.
    Spacer(
        viewBorder
            .background(color, align)
            .padding(2.dp)
            .background(LocalAppColors.current.accent(), align)
            .hoverable(interactionSource)
    )
}

/**
 * The filter's limits min and max only seed hints, the slider range and fallbacks, while its
 * current bounds seed the texts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RangeFilterContent(
    modifier: Modifier,
    filter: RangeFilter,
    onValueChangeFinished: (RangeFilter, Int?, Int?) -> Unit,
    onRangeFilterDropBtnCLick: (RangeFilter) -> Unit,
) {
    val min = filter.minValue
    val selectedMax = filter.currentMax
    val selectedMin = filter.currentMin
    val max = filter.maxValue
    Column(modifier) {
        // Keyed on the filter's current minimum, so a new value from outside replaces whatever was
        // typed; a null bound gives an empty field that shows min as its hint.
        val startValueText =
            remember(selectedMin) { mutableStateOf(TextFieldValue((selectedMin ?: "").toString())) }
        // Set when the field gains focus, so that losing focus reports values only for a field
        // that actually had focus and not on other focus callbacks.
        val startValueMinFocused = remember { mutableStateOf(false) }
        val endValueText =
            remember(selectedMax) { mutableStateOf(TextFieldValue((selectedMax ?: "").toString())) }
        val endValueMaxFocused = remember { mutableStateOf(false) }
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = filter.title,
                modifier = Modifier.weight(1f),
                style = LocalAppTypography.current.body,
                color = LocalAppColors.current.textPrimary()
            )
            // The reset action shows only while the filter is checked; it empties both texts
            // itself before calling onRangeFilterDropBtnCLick, so the fields clear even when the
            // filter's bounds keep the same values and the remember keys do not change.
            if (filter.isChecked) {
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                        .clickable {
                            endValueText.value = TextFieldValue("")
                            startValueText.value = TextFieldValue("")
                            onRangeFilterDropBtnCLick(filter)
                        },
                    text = LocalAppStrings.current.reset,
                    style = LocalAppTypography.current.action,
                    color = LocalAppColors.current.accent()
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // onDecrement only stores the new text; onIncrement clears this field's focus flag, so
            // a following focus loss does not report a second time, and then reports both texts.
            FilterTextField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            startValueMinFocused.value = true
                        } else if (startValueMinFocused.value) {
                            startValueMinFocused.value = false
                            // Reports both texts, not just this one; toIntOrNull turns empty or
                            // non-integer text such as "12.5" into null.
                            onValueChangeFinished(
                                filter,
                                startValueText.value.text.toIntOrNull(),
                                endValueText.value.text.toIntOrNull()
                            )
                        }
                    },
                text = startValueText.value,
                hint = min.toString(),
                prefix = LocalAppStrings.current.rangeFrom,
                onIncrement = {
                    startValueMinFocused.value = false
                    onValueChangeFinished(
                        filter,
                        startValueText.value.text.toIntOrNull(),
                        endValueText.value.text.toIntOrNull()
                    )
                },
                onDecrement = { startValueText.value = it }
            )
            // Mirrors the start field for the upper bound, with the same callback, focus guard and
            // parsing rules.
            FilterTextField(
                modifier = Modifier
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            endValueMaxFocused.value = true
                        } else if (endValueMaxFocused.value) {
                            endValueMaxFocused.value = false
                            onValueChangeFinished(
                                filter,
                                startValueText.value.text.toIntOrNull(),
                                endValueText.value.text.toIntOrNull()
                            )
                        }
                    },
                text = endValueText.value,
                hint = max.toString(),
                prefix = LocalAppStrings.current.rangeTo,
                onIncrement = {
                    endValueMaxFocused.value = false
                    onValueChangeFinished(
                        filter,
                        startValueText.value.text.toIntOrNull(),
                        endValueText.value.text.toIntOrNull()
                    )
                },
                onDecrement = { endValueText.value = it }
            )
        }
        // Slider positions follow the typed values, falling back to the filter limits
        val sliderStart = remember(selectedMin, startValueText.value) {
            // The start text is capped at the typed end, else at max: start "80" with end "50"
            // gives 50, with end empty and max 100 it stays 80, and an empty start gives min.
            val start = startValueText.value.text.toFloatOrNull()
            mutableFloatStateOf(
                if (start != null) {
                    start.coerceAtMost(endValueText.value.text.toFloatOrNull() ?: max.toFloat())
                } else {
                    min.toFloat()
                }
            )
        }
        // The end is floored at the typed start, else at min, and an empty end gives max; because
        // the key is endValueText and not startValueText, this floor is rechecked only when the
        // end text or selectedMax changes.
        val sliderEnd = remember(selectedMax, endValueText.value) {
            val end = endValueText.value.text.toFloatOrNull()
            mutableFloatStateOf(
                if (end != null) {
                    end.coerceAtLeast(startValueText.value.text.toFloatOrNull() ?: min.toFloat())
                } else {
                    max.toFloat()
                }
            )
        }
        // One color set serves both the slider and its custom track, so the two match.
        val sliderColors = SliderDefaults.colors(
            thumbColor = LocalAppColors.current.accent(),
            activeTrackColor = LocalAppColors.current.accent(),
            inactiveTrackColor = LocalAppColors.current.inactiveTrack()
        )
        // The slider and each thumb get the same sources, so a thumb sees the presses and drags
        // the slider reports for it.
        val startInteractionSource = remember { MutableInteractionSource() }
        val endInteractionSource = remember { MutableInteractionSource() }
        val endValueMaxFocused2 =
            min.toFloat()..max.toFloat()
        // Drags write rounded text back; when the rounded text changes, the remember keys above
        // rebuild the position from it (42.6 becomes 43), otherwise the raw float is kept. Ending
        // a drag clears both focus flags and reports the rounded slider values, which, unlike the
        // text path, are never null. The displayed start is capped at max and the end floored at
        // min: a typed start of 150 with end 200 and max 100 shows the start at 100.
        RangeSlider(
            value = sliderStart.floatValue.coerceAtMost(max.toFloat())..sliderEnd.floatValue.coerceAtLeast(min.toFloat()),
            onValueChange = { range ->
                sliderStart.floatValue = range.start
                startValueText.value = TextFieldValue(range.start.roundToInt().toString())
                sliderEnd.floatValue = range.endInclusive
                endValueText.value = TextFieldValue(range.endInclusive.roundToInt().toString())
            },
            modifier = Modifier.padding(vertical = 16.dp),
            enabled = true,
            valueRange = endValueMaxFocused2,
            onValueChangeFinished = {
                endValueMaxFocused.value = false
                startValueMinFocused.value = false
                onValueChangeFinished(
                    filter,
                    sliderStart.floatValue.roundToInt(),
                    sliderEnd.floatValue.roundToInt()
                )
            },
            colors = sliderColors,
            startInteractionSource = startInteractionSource,
            endInteractionSource = endInteractionSource,
            startThumb = { RangePlaceholder(interactionSource = startInteractionSource) },
            endThumb = { RangePlaceholder(interactionSource = endInteractionSource) },
            track = { SliderDefaults.Track(rangeSliderState = it, colors = sliderColors) }
        )
    }
}

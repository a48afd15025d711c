/*
 * Builds the decorated slots of a text field for one set of animated values and hands them to
 * TextFieldLayout. The constructor holds what does not animate, and invoke receives label
 * progress, label colors and the placeholder and prefix alphas. Each slot is wrapped so that it
 * gets its content color, and for text slots its text style, through ProvideTextFieldContent. Slot
 * colors come from LocalAppColors and are chosen by checking disabled first, then error, then
 * focus. Absent slots, and a placeholder or prefix whose alpha is zero, are passed as null.
 */
package app.ui.compose8

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import app.ui.sizing.LocalAppColors

internal class TextFieldDecorationLayout(
    private val label: @Composable (() -> Unit)?,
    private val placeholder: @Composable (() -> Unit)?,
    private val value: String,
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: InteractionSource,
    private val prefix: @Composable (() -> Unit)?,
    private val leadingIcon: @Composable (() -> Unit)?,
    private val trailingIcon: @Composable (() -> Unit)?,
    private val innerTextField: @Composable () -> Unit,
    private val singleLine: Boolean,
    private val contentPadding: PaddingValues,
    private val bodyStyle: TextStyle,
    private val captionStyle: TextStyle,
    private val overrideTextStyleColor: Boolean,
    private val decorationContent: @Composable () -> Unit
) {

    /**
     * TextFieldImpl calls this from inside its transition, so everything here is recomputed
     * whenever an animated value changes.
     */
    @Composable
    operator fun invoke(
        labelProgress: Float,
        labelTextStyleColor: Color,
        labelContentColor: Color,
        placeholderAlpha: Float,
        prefixSuffixAlpha: Float
    ) {
        // The label style is interpolated from bodyStyle at progress 0 to captionStyle at progress
        // 1; at 0.5 the font size sits halfway between the two. The animated color replaces the
        // style color only when overrideTextStyleColor is set.
        val decoratedLabel: @Composable (() -> Unit)? = label?.let { labelContent ->
            @Composable {
                val labelTextStyle = lerp(bodyStyle, captionStyle, labelProgress).let { style ->
                    if (overrideTextStyleColor) style.copy(color = labelTextStyleColor) else style
                }
                ProvideTextFieldContent(labelContentColor, labelTextStyle, labelContent)
            }
        }

        // The placeholder appears only while the transformed text is empty and its alpha is above
        // zero, so at alpha 0 the slot is dropped instead of being drawn invisibly.
        val decoratedPlaceholder: @Composable (() -> Unit)? =
            if (placeholder != null && value.isEmpty() && placeholderAlpha > 0f) {
                @Composable {
                    Box(Modifier.alpha(placeholderAlpha)) {
                        val placeholderFocused = interactionSource.collectIsFocusedAsState()
                        // Disabled wins over error, and error wins over focus.
                        val placeholderColor = when {
                            !enabled -> LocalAppColors.current.textDisabled
                            isError -> LocalAppColors.current.error
                            placeholderFocused.value -> LocalAppColors.current.textSecondary
                            else -> LocalAppColors.current.textSecondary
                        }
                        ProvideTextFieldContent(placeholderColor, bodyStyle, placeholder)
                    }
                }
            } else {
                null
            }

        val prefixFocused = interactionSource.collectIsFocusedAsState()
        val prefixColor = rememberUpdatedState(
            when {
                // The order is the same as for the placeholder, but here focus switches the prefix
                // to the accent color.
                !enabled -> LocalAppColors.current.textPrimary
                isError -> LocalAppColors.current.textSecondary
                prefixFocused.value -> LocalAppColors.current.accent
                else -> LocalAppColors.current.textSecondary
            }
        ).value

        val decoratedPrefix: @Composable (() -> Unit)? =
            if (prefix != null && prefixSuffixAlpha > 0f) {
                @Composable {
                    Box(Modifier.alpha(prefixSuffixAlpha)) {
                        ProvideTextFieldContent(prefixColor, bodyStyle, prefix)
                    }
                }
            } else {
                null
            }

        // Resolved for the suffix slot, which this layout leaves empty.
        val suffixFocused = interactionSource.collectIsFocusedAsState()
        val suffixColor = rememberUpdatedState(
            when {
                !enabled -> LocalAppColors.current.textPrimary
                isError -> LocalAppColors.current.textSecondary
                suffixFocused.value -> LocalAppColors.current.accent
                else -> LocalAppColors.current.textSecondary
            }
        ).value

        // When isError is set, the semantics carry an error description that accessibility
        // services can announce; otherwise no error property is added.
        val decorationBoxModifier = Modifier.semantics { if (isError) error("Invalid input") }

        val leadingFocused = interactionSource.collectIsFocusedAsState()
        // The leading icon takes the error color only when the field is enabled and isError is
        // set; in every other case it uses textSecondary.
        val leadingIconColor = rememberUpdatedState(
            when {
                !enabled -> LocalAppColors.current.textSecondary
                isError -> LocalAppColors.current.error
                leadingFocused.value -> LocalAppColors.current.textSecondary
                else -> LocalAppColors.current.textSecondary
            }
        ).value

        // Icons get a content color but no text style, because textStyle is left null.
        val decoratedLeading: @Composable (() -> Unit)? = leadingIcon?.let { icon ->
            @Composable { ProvideTextFieldContent(leadingIconColor, content = icon) }
        }

        val trailingFocused = interactionSource.collectIsFocusedAsState()
        // Uses the same rule as the leading icon.
        val trailingIconColor = rememberUpdatedState(
            when {
                !enabled -> LocalAppColors.current.textSecondary
                isError -> LocalAppColors.current.error
                trailingFocused.value -> LocalAppColors.current.textSecondary
                else -> LocalAppColors.current.textSecondary
            }
        ).value

        val decoratedTrailing: @Composable (() -> Unit)? = trailingIcon?.let { icon ->
            @Composable { ProvideTextFieldContent(trailingIconColor, content = icon) }
        }

        val labelSize = remember { mutableStateOf(Size.Zero) }

        val containerWithId: @Composable () -> Unit = { decorationContent() }

        // The callback is rebuilt when labelProgress changes and stores the measured size only at
        // progress exactly 1, when the label uses captionStyle; sizes measured mid-animation are
        // ignored.
        val onLabelMeasured: (Size) -> Unit = remember(labelProgress) {
            { size -> if (labelProgress == 1f) labelSize.value = size }
        }

        // Arguments are positional and must follow TextFieldLayout's parameter order; the null
        // comes right after the prefix.
        TextFieldLayout(
            decorationBoxModifier,
            innerTextField,
            decoratedPlaceholder,
            decoratedLabel,
            decoratedLeading,
            decoratedTrailing,
            decoratedPrefix,
            null,
            singleLine,
            labelProgress,
            onLabelMeasured,
            containerWithId,
            contentPadding
        )
    }
}

/*
 * Drives a text field's decoration. TextFieldImpl derives the input phase from focus and the
 * visually transformed text, resolves typography and label colors, and builds a
 * TextFieldDecorationLayout. It then runs that layout inside TextFieldTransitionScope.Transition,
 * which supplies the animated label progress, colors and alphas. ProvideTextFieldContent is the
 * shared helper that sets the content color, and optionally the text style, for each slot.
 */
@file:JvmName("TextFieldKt")

package app.ui.compose8

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/**
 * Minimum and maximum width and height are all 0, so only a zero-size placement fits.
 */
val ZeroInsets = Constraints(0, 0, 0, 0)
val TextFieldIconPadding = 12.dp
val BorderWidth = 2.dp
val HorizontalPadding = 24.dp
val VerticalPadding = 16.dp
/**
 * Gives at least 48dp in each dimension without capping larger content.
 */
val IconSizeModifier = Modifier.defaultMinSize(48.dp, 48.dp)

@Composable
internal fun TextFieldImpl(
    value: String,
    innerTextField: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    label: @Composable (() -> Unit)?,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    prefix: @Composable (() -> Unit)?,
    singleLine: Boolean,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    contentPadding: PaddingValues,
    colors: TextFieldColors,
    container: @Composable () -> Unit
) {
    // The transformation is cached per value and transformation pair. Emptiness is judged on the
    // transformed text, so a transformation that adds characters to an empty value makes the field
    // count as not empty.
    val filteredText = remember(value, visualTransformation) {
        visualTransformation.filter(AnnotatedString(value))
    }.text.text

    // Focus comes before content, so a focused empty field is Focused, not UnfocusedEmpty.
    val inputState = when {
        interactionSource.collectIsFocusedAsState().value -> InputPhase.Focused
        filteredText.isEmpty() -> InputPhase.UnfocusedEmpty
        else -> InputPhase.UnfocusedNotEmpty
    }

    val labelColor = TextFieldCursorColor(interactionSource, enabled, isError)

    val typography = LocalAppTypography.current
    val bodyStyle = typography.body
    val captionStyle = typography.caption

    // Override only when exactly one of the two styles leaves its color unspecified.
    val overrideTextStyleColor =
        (bodyStyle.color == Color.Unspecified && captionStyle.color != Color.Unspecified) ||
            (bodyStyle.color != Color.Unspecified && captionStyle.color == Color.Unspecified)

    var focusedTextStyleColor = LocalAppColors.current.textPrimary
    // The theme color is replaced by the phase-based label color only when the theme color is
    // itself unspecified and the override is active.
    if (overrideTextStyleColor && focusedTextStyleColor == Color.Unspecified) {
        focusedTextStyleColor = labelColor(inputState)
    }

    var unfocusedTextStyleColor = LocalAppColors.current.textDisabled
    if (overrideTextStyleColor && unfocusedTextStyleColor == Color.Unspecified) {
        unfocusedTextStyleColor = labelColor(inputState)
    }

    val showLabel = label != null

    val decorationLayout = TextFieldDecorationLayout(
        label = label,
        placeholder = placeholder,
        value = filteredText,
        enabled = enabled,
        isError = isError,
        interactionSource = interactionSource,
        prefix = prefix,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        innerTextField = innerTextField,
        singleLine = singleLine,
        contentPadding = contentPadding,
        bodyStyle = bodyStyle,
        captionStyle = captionStyle,
        overrideTextStyleColor = overrideTextStyleColor,
        decorationContent = container
    )

    // Gives the transition a lookup from phase to label color, and the trailing lambda forwards
    // each set of animated values to decorationLayout's invoke.
    TextFieldTransitionScope.Transition(
        inputState,
        focusedTextStyleColor,
        unfocusedTextStyleColor,
        { phase -> labelColor(phase) },
        showLabel
    ) { labelProgress, labelTextStyleColor, labelContentColor, placeholderAlpha, prefixSuffixAlpha ->
        decorationLayout(
            labelProgress,
            labelTextStyleColor,
            labelContentColor,
            placeholderAlpha,
            prefixSuffixAlpha
        )
    }
}

@Composable
@JvmName("ProvideTextFieldContent")
internal fun ProvideTextFieldContent(
    color: Color,
    textStyle: TextStyle? = null,
    content: @Composable () -> Unit
) {
    // The content color is always provided, and the text style is layered on only when one is
    // given, so icon slots keep the surrounding text style.
    val coloredContent: @Composable () -> Unit = @Composable {
        CompositionLocalProvider(LocalContentColor provides color, content = content)
    }
    if (textStyle != null) {
        ProvideTextStyle(textStyle, coloredContent)
    } else {
        coloredContent()
    }
}

/**
 * Returns the layoutId from LayoutIdParentData, or null when the parent data is absent or of
 * another type.
 */
fun IntrinsicMeasurable.getLayoutOrNull(): Any? {
    val layoutIdData = parentData as? LayoutIdParentData ?: return null
    return layoutIdData.layoutId
}

/*
 * Renders an error view in Compose. ErrorScreen picks one of four layouts from the error type and
 * its multiline flag, then hands each layout the same preferences, click handler and text-overflow
 * observer. ErrorTextContent and ErrorCatContent draw a title, a description and a button whose
 * label comes from ButtonErrorLambda. ErrorSection and ErrorBoxContent only wrap a Surface around
 * BubbleContent or ErrorBoxLambda. Colours come from ThemeColorResolver using the preferences, and
 * missing texts fall back to empty strings. The description's expanded flag lives in ErrorScreen's
 * state, so no layout owns it.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import sid.sdk.auth.R
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

private val ErrorDarkColor = Color(0xFF1B1C1D)
private val ErrorLightColor = Color(0xFFEDEFF2)

/**
 * Picks an error layout from the error type. For NONE and the button types (TYPE_2, TYPE_3), multiline swaps
 * in the centered text layout with extra vertical padding.
 */
@Composable
fun ErrorScreen(
    types: SIDErrorTypes?,
    preferences: SIDPreferences?,
    modifier: Modifier = Modifier,
    spacing: Dp = ErrorDimens.defaultSpacing,
    multiline: Boolean = false,
    onClick: () -> Unit
) {
    // State shared with the description text through the overflow callback
    val isExpanded = remember { mutableStateOf(false) }
    // The observer is built once for each isExpanded holder and becomes every layout's
    // onTextOverflow callback. Every branch reads isExpanded.value, so any write to that state
    // recomposes ErrorScreen and sends the new flag down as multiline.
    val observer = remember(isExpanded) { TextOverflowObserver(isExpanded) }
    // The multiline parameter only chooses the layout. Each layout's own multiline argument is
    // isExpanded.value, not this parameter.
    when (types) {
        SIDErrorTypes.NONE -> {
            if (multiline)
                ErrorTextContent(
                    modifier = modifier.padding(vertical = ErrorDimens.verticalPadding),
                    preferences = preferences,
                    multiline = isExpanded.value,
                    onTextOverflow = observer,
                    onClick = onClick
                )
            else ErrorSection(
                modifier = modifier,
                preferences = preferences,
                multiline = isExpanded.value,
                onTextOverflow = observer,
                onClick = onClick
            )
        }
        // TYPE_1 ignores multiline. It is the only branch that uses spacing, which sets the height
        // of the image box.
        SIDErrorTypes.TYPE_1 -> ErrorCatContent(
            modifier = modifier,
            preferences = preferences,
            spacing = spacing,
            multiline = isExpanded.value,
            onTextOverflow = observer,
            onClick = onClick
        )
        // A null error type falls into the same branch as TYPE_2 and TYPE_3. With no type, the
        // screen shows ErrorBoxContent, or ErrorTextContent when multiline is set.
        SIDErrorTypes.TYPE_2, SIDErrorTypes.TYPE_3, null -> {
            if (multiline)
                ErrorTextContent(
                    modifier = modifier.padding(vertical = ErrorDimens.verticalPadding),
                    preferences = preferences,
                    multiline = isExpanded.value,
                    onTextOverflow = observer,
                    onClick = onClick
                )
            else ErrorBoxContent(
                modifier = modifier,
                preferences = preferences,
                multiline = isExpanded.value,
                onTextOverflow = observer,
                onClick = onClick
            )
        }
        else -> {}
    }

}

/**
 * Centred column of title, description and button for the multiline variants. The modifier from
 * ErrorScreen already carries vertical padding, and the column adds its own content padding inside
 * that.
 */
@Composable
fun ErrorTextContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    multiline: Boolean,
    onTextOverflow: (TextLayoutResult) -> Unit,
    onClick: () -> Unit
) {
    // One resolved colour serves as the button's background and as both of its disabled colours.
    val themeColor = ThemeColorResolver.themeColor(preferences)

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = ErrorDimens.contentPaddingHorizontal,
                vertical = ErrorDimens.contentPaddingVertical
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Missing preferences or texts give an empty title, and IndexedText is still composed.
        val error_title = preferences?.texts?.titleError ?: ""
        IndexedText(text = error_title)
        Spacer(modifier = Modifier.height(ErrorDimens.sectionSpacing))
        // The description goes through NewlineReplacer with the expanded flag, and a null result
        // becomes an empty string.
        val errorDescription = NewlineReplacer.replaceNewlines(preferences?.texts?.descriptionError, multiline, currentComposer, 0) ?: ""
        // LimitedText reports its text layout to onTextOverflow, which is the observer created in
        // ErrorScreen.
        LimitedText(text = errorDescription, alignment = TextAlign.Center, onTextLayout = onTextOverflow)

        Spacer(modifier = Modifier.height(ErrorDimens.largeSpacing))
        // Unlike the button in ErrorCatContent, this one does not fill the width. It keeps a
        // minimum height and horizontal padding and draws its label through ButtonErrorLambda.
        Button(
            modifier = Modifier
                .heightIn(min = ErrorDimens.buttonMinHeight)
                .padding(horizontal = ErrorDimens.contentPaddingHorizontal),
            onClick = onClick,
            shape = RoundedCornerShape(ErrorDimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.primary.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.secondary)
                ),
                disabledBackgroundColor = themeColor,
                disabledContentColor = themeColor
            )
        ) {
            ButtonErrorLambda(preferences)
        }
    }
}

/**
 * Illustrated layout with a stacked picture above the same title, description and button as
 * ErrorTextContent, plus extra space below the button.
 */
@Composable
fun ErrorCatContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    spacing: Dp = ErrorDimens.defaultSpacing,
    multiline: Boolean,
    onTextOverflow: (TextLayoutResult) -> Unit,
    onClick: () -> Unit
) {
    val themeColor = ThemeColorResolver.themeColor(preferences)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(ErrorDimens.iconSpacing))
        // The box height comes from spacing, and all three images share it. They are drawn in
        // order, so the tinted wire lies over the cat and the nose over the wire. All three reuse
        // one content description.
        Box(modifier = Modifier.height(spacing)) {
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_cat),
                contentDescription = stringResource(id = R.string.sid_error_screen_image_description)
            )
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_wire),
                contentDescription = stringResource(id = R.string.sid_error_screen_image_description),
                colorFilter = ColorFilter.tint(themeColor)
            )
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_nose),
                contentDescription = stringResource(id = R.string.sid_error_screen_image_description)
            )
        }

        Spacer(modifier = Modifier.height(ErrorDimens.sectionSpacing))
        val errorTitle = preferences?.texts?.titleError ?: ""
        IndexedText(text = errorTitle)
        Spacer(modifier = Modifier.height(ErrorDimens.sectionSpacing))
        val errorDescription = NewlineReplacer.replaceNewlines(preferences?.texts?.descriptionError, multiline, currentComposer, 0) ?: ""
        LimitedText(text = errorDescription, alignment = TextAlign.Center, onTextLayout = onTextOverflow)

        Spacer(modifier = Modifier.height(ErrorDimens.largeSpacing))
        // This button fills the available width before its horizontal padding and minimum height
        // are applied.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = ErrorDimens.buttonMinHeight)
                .padding(horizontal = ErrorDimens.contentPaddingHorizontal),
            onClick = onClick,
            shape = RoundedCornerShape(ErrorDimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = themeColor,
                contentColor = contentColorFor(
                    MaterialTheme.colors.primary.copy(alpha = 0.8f).compositeOver(MaterialTheme.colors.secondary)
                ),
                disabledBackgroundColor = themeColor,
                disabledContentColor = themeColor
            )
        ) {
            ButtonErrorLambda(preferences)
        }
        Spacer(modifier = Modifier.height(ErrorDimens.largeSpacing))
    }
}

/**
 * Compact layout for NONE without multiline. It resolves four colours from the preferences and
 * passes them, with the expanded flag and callbacks, to BubbleContent. BubbleContent sits on a
 * Surface in the widget background colour with a minimum height.
 */
@Composable
fun ErrorSection(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    multiline: Boolean,
    onTextOverflow: (TextLayoutResult) -> Unit,
    onClick: () -> Unit
) {
    val primaryColor = ThemeColorResolver.primaryColor(preferences)
    val secondaryColor = ThemeColorResolver.secondaryColor(preferences)
    // The text colour is the same themeColor that the other layouts use for their button
    // background.
    val textColor = ThemeColorResolver.themeColor(preferences)
    val backgroundColor = ThemeColorResolver.widgetBackgroundColor(preferences)

    Surface(
        modifier = modifier
            .heightIn(min = ErrorDimens.sectionMinHeight),
        color = backgroundColor
    ) {
        // The arguments are positional, so their order must match BubbleContent's parameter order.
        BubbleContent(
            preferences,
            primaryColor,
            secondaryColor,
            textColor,
            multiline,
            onTextOverflow,
            onClick
        )
    }
}

/**
 * Box layout for TYPE_2, TYPE_3 and null without multiline. It adds vertical padding to the
 * caller's modifier, fills a Surface with Color.surfaceBackground(), and leaves all content to
 * ErrorBoxLambda.
 */
@Composable
fun ErrorBoxContent(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    multiline: Boolean,
    onTextOverflow: (TextLayoutResult) -> Unit,
    onClick: () -> Unit
) {
    Surface(
        modifier = modifier
            .padding(vertical = ErrorDimens.verticalPadding),
        color = Color.surfaceBackground()
    ) {
        // Preferences, expanded flag, overflow observer and click handler are passed positionally
        // in that order.
        ErrorBoxLambda(preferences, multiline, onTextOverflow, onClick)
    }
}

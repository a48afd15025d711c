/*
 * Builds this app's set of button variants on top of LabeledButton (text or icon) and
 * ContentButton (custom row content). Each variant reads the current theme from LocalAppColors and
 * LocalAppTypography, puts chosen color roles into a FullButtonColors, and forwards the caller's
 * modifier, label or content, enabled flag and click handler unchanged. Nothing here holds state;
 * colors are read during composition, so a theme change recomposes the buttons with the new roles.
 * Most variants pin loading to false, so only IconButton, PrimaryButtonWithOptions, StyledButton,
 * the text/isLoading SecondaryButton, ChipButton and ShapedButton can pass a loading flag through.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import buttons.ContentButton
import app.ui.buttons.FullButtonColors
import buttons.LabeledButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppTypography

/** Button without a label that only shows [icon]. */
@Composable
fun IconButton(
    modifier: Modifier,
    icon: Int,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
) {
    // Sets only container, content, icon, disabled-icon and loader colors, so pressed and disabled
    // container colors fall back to FullButtonColors defaults. Passing text = null leaves just the
    // icon. The 6 dp padding on every side makes the button 12 dp wider and taller than its icon,
    // and the 24 dp corner radius is the largest used in this file.
    val colors = LocalAppColors.current
    LabeledButton(
        modifier = modifier,
        text = null,
        buttonColors = FullButtonColors(
            containerColor = colors.backgroundSecondary,
            contentColor = colors.textPrimary,
            iconColor = colors.textPrimary,
            disabledIconColor = colors.textDisabled,
            loaderColor = colors.iconSecondary,
        ),
        enabled = enabled,
        loading = loading,
        padding = PaddingValues(6.dp),
        icon = icon,
        cornerRadius = 24.dp,
        onClick = onClick,
    )
}

/**
 * Inverted background with the tertiary background as the text color, and a disabled state that
 * switches to the secondary background with disabled text. Loading is fixed to false, and padding,
 * text style and corner radius are left to LabeledButton's defaults. The repeated
 * LocalAppColors.current reads return the same theme object within one composition.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundInverted,
            touchContainerColor = LocalAppColors.current.backgroundInvertedTouch,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.backgroundTertiary,
        ),
        enabled = enabled,
        loading = false,
        onClick = onClick,
    )
}

/**
 * Same default shape as PrimaryButton but with brand colors and a loading flag passed through.
 * Modifier defaults to Modifier, so callers can leave it out.
 */
@Composable
fun PrimaryButtonWithOptions(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.brandPrimary,
            touchContainerColor = LocalAppColors.current.brandPrimaryTouch,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textInverted,
        ),
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}

//noinspection kotlin:S107
@Composable
fun StyledButton(
    modifier: Modifier,
    colors: FullButtonColors,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Passes the caller's colors and RowScope content straight to ContentButton and leaves its
    // padding and corner radius at their defaults. Use this when the button needs more than a
    // single label.
    ContentButton(
        modifier = modifier,
        buttonColors = colors,
        enabled = enabled,
        loading = loading,
        onClick = onClick,
        content = content,
    )
}

/**
 * The caller supplies every color, and nothing here adds a border or outline style. Any outline
 * comes only from what the given FullButtonColors contains. Loading is always false.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier,
    label: String,
    buttonColors: FullButtonColors,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = buttonColors,
        enabled = enabled,
        loading = false,
        onClick = onClick,
    )
}

/**
 * Accent container, but when pressed it uses brandPrimaryTouch rather than an accent-specific
 * touch color. Size and shape are left to LabeledButton's defaults.
 */
@Composable
fun SmallButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = colors.accentPrimary,
            touchContainerColor = colors.brandPrimaryTouch,
            disabledContainerColor = colors.backgroundSecondary,
            disabledContentColor = colors.textDisabled,
            contentColor = colors.textOnAccent,
        ),
        enabled = enabled,
        loading = false,
        onClick = onClick,
    )
}

/**
 * Uses the compact 16 dp horizontal and 9 dp vertical padding, the buttonText style and 6 dp
 * corners, the same as CompactButton, ContainedButton, AccentButton and BoldButton; only the
 * colors differ. With a 20 dp text line, for example, the button is 20 + 2 × 9 = 38 dp tall.
 */
@Composable
fun PaddedButton(
    modifier: Modifier = Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.brandPrimary,
            touchContainerColor = LocalAppColors.current.brandPrimaryTouch,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textOnBrand,
        ),
        enabled = enabled,
        loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
        textStyle = LocalAppTypography.current.buttonText,
        cornerRadius = 6.dp,
        onClick = onClick,
    )
}

/**
 * Secondary brand container that, when pressed, changes to the primary brand touch color. Text
 * uses textOnBrandSecondary, so the label stays readable on the secondary brand background.
 */
@Composable
fun CompactButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.brandSecondary,
            touchContainerColor = LocalAppColors.current.brandPrimaryTouch,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textOnBrandSecondary,
        ),
        enabled = enabled,
        loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
        textStyle = LocalAppTypography.current.buttonText,
        cornerRadius = 6.dp,
        onClick = onClick,
    )
}

/**
 * The normal and disabled containers are both backgroundSecondary, so a disabled button differs
 * visually only by its textDisabled label. This is the same color set as the overload below and
 * LargePaddedButton.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundSecondary,
            touchContainerColor = LocalAppColors.current.backgroundTertiary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textPrimary,
        ),
        enabled = enabled,
        loading = false,
        onClick = onClick,
    )
}

/** [SecondaryButton] under the argument names (text, isLoading) the order and certificate screens call it with; a spinner while [isLoading]. */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    // Enabled is always true, so this overload cannot be disabled; only isLoading changes its
    // state. The two SecondaryButton overloads differ in parameter names and positional order
    // (modifier/label versus text/modifier), which is how calls choose between them.
    LabeledButton(
        modifier = modifier,
        text = text,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundSecondary,
            touchContainerColor = LocalAppColors.current.backgroundTertiary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textPrimary,
        ),
        enabled = true,
        loading = isLoading,
        onClick = onClick,
    )
}

/**
 * Primary background with brand-colored text that fills with brandPrimary when pressed.
 * ContainedButton uses the same colors, but this one keeps LabeledButton's default padding and
 * shape and passes loading through.
 */
@Composable
fun ChipButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundPrimary,
            touchContainerColor = LocalAppColors.current.brandPrimary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textBrand,
        ),
        enabled = enabled,
        loading = loading,
        onClick = onClick,
    )
}

//noinspection kotlin:S107
@Composable
fun LargePaddedButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Same colors as SecondaryButton, but the 13 dp vertical padding makes it 8 dp taller than the
    // 9 dp variants (26 dp versus 18 dp of vertical padding). Text style and corner radius stay at
    // their defaults.
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundSecondary,
            touchContainerColor = LocalAppColors.current.backgroundTertiary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textPrimary,
        ),
        enabled = enabled,
        loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 13.dp),
        onClick = onClick,
    )
}

//noinspection kotlin:S107
@Composable
fun ShapedButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    padding: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit,
) {
    // The only labeled variant whose padding the caller can change; it defaults to 16 dp on every
    // side. Highlight container that turns to accentPrimary when pressed, with loading passed
    // through.
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundHighlight,
            touchContainerColor = LocalAppColors.current.accentPrimary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textOnHighlight,
        ),
        enabled = enabled,
        loading = loading,
        padding = padding,
        onClick = onClick,
    )
}

@Composable
fun ContainedButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // ChipButton's colors combined with the compact 16/9 dp padding, buttonText style and 6 dp
    // corners. Loading is fixed to false.
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundPrimary,
            touchContainerColor = LocalAppColors.current.brandPrimary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            contentColor = LocalAppColors.current.textBrand,
        ),
        enabled = enabled,
        loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
        textStyle = LocalAppTypography.current.buttonText,
        cornerRadius = 6.dp,
        onClick = onClick,
    )
}

//noinspection kotlin:S107
@Composable
fun ShapedStyledButton(
    modifier: Modifier,
    colors: FullButtonColors,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Custom-content counterpart of StyledShapedButton. It is always enabled and never loading,
    // and uses 6 dp corners with padding the caller can override (16/9 dp by default).
    ContentButton(
        modifier = modifier,
        buttonColors = colors,
        enabled = true,
        loading = false,
        padding = padding,
        cornerRadius = 6.dp,
        onClick = onClick,
        content = content,
    )
}

//noinspection kotlin:S107
@Composable
fun StyledShapedButton(
    modifier: Modifier,
    label: String,
    buttonColors: FullButtonColors,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Takes caller-supplied colors and, unlike ShapedStyledButton, keeps an enabled flag. The text
    // style and 6 dp corners are fixed here.
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = buttonColors,
        enabled = enabled,
        loading = false,
        padding = padding,
        textStyle = LocalAppTypography.current.buttonText,
        cornerRadius = 6.dp,
        onClick = onClick,
    )
}

@Composable
fun AccentButton(
    modifier: Modifier, label: String,
    enabled: Boolean = true, onClick: () -> Unit,
) {
    // The only variants that set border colors are this one and BoldButton. The border is
    // borderInverted at rest and textPrimary when pressed. The container changes from
    // backgroundInvertedTouch to brandPrimary when pressed.
    val colors = LocalAppColors.current
    LabeledButton(
        modifier = modifier, text = label,
        buttonColors = FullButtonColors(
            containerColor = colors.backgroundInvertedTouch,
            touchContainerColor = colors.brandPrimary,
            disabledContainerColor = colors.backgroundSecondary,
            disabledContentColor = colors.textDisabled,
            contentColor = colors.backgroundPrimary,
            borderColor = colors.borderInverted,
            touchBorderColor = colors.textPrimary,
        ),
        enabled = enabled, loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
        textStyle = LocalAppTypography.current.buttonText,
        cornerRadius = 6.dp,
        onClick = onClick,
    )
}

@Composable
fun BoldButton(
    modifier: Modifier,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Same shape and the same resting container as AccentButton. The differences are a
    // borderSecondary border, a brandSecondary pressed container and textInvertedSecondary text.
    LabeledButton(
        modifier = modifier,
        text = label,
        buttonColors = FullButtonColors(
            containerColor = LocalAppColors.current.backgroundInvertedTouch,
            touchContainerColor = LocalAppColors.current.brandSecondary,
            borderColor = LocalAppColors.current.borderSecondary,
            contentColor = LocalAppColors.current.textInvertedSecondary,
            disabledContainerColor = LocalAppColors.current.backgroundSecondary,
            disabledContentColor = LocalAppColors.current.textDisabled,
            touchBorderColor = LocalAppColors.current.textPrimary,
        ),
        enabled = enabled,
        loading = false,
        padding = PaddingValues(horizontal = 16.dp, vertical = 9.dp),
        textStyle = LocalAppTypography.current.buttonText,
        cornerRadius = 6.dp,
        onClick = onClick,
    )
}

package org.koin.generated.DefaultKy

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import sid.sdk.ui.models.root.UIColorMode

/*
 * The SDK's design tokens for its own screens (ELK widgets, sheets, the web sign-in screen): text
 * sizes, line heights, the body and label text styles and the text / surface colours of the light
 * and dark modes. The mode is the one SID.ELK.setUIMode chose, else the system's.
 */

val FontSizeMicro = 10.sp
val FontSizeTiny = 10.sp
val FontSizeXxSmall = 10.sp
val FontSizeXSmall = 11.sp
val FontSizeSmall = 12.sp
val FontSizeRegular = 14.sp
val FontSizeMedium = 14.sp
val FontSizeLarge = 16.sp
val FontSizeXLarge = 18.sp
val FontSizeXxLarge = 20.sp
val FontSizeHuge = 24.sp

val LineHeightTiny = 12.sp
val LineHeightXSmall = 14.sp
val LineHeightSmall = 16.sp
val LineHeightMedium = 20.sp
val LineHeightLarge = 22.sp
val LineHeightXLarge = 24.sp
val LineHeightXxLarge = 28.sp
val LineHeightHuge = 32.sp

/** Body text: regular weight on the medium size. */
fun TextStyle.Companion.bodyTextStyle(): TextStyle =
    TextStyle(fontWeight = FontWeight.Normal, fontSize = FontSizeMedium, lineHeight = LineHeightMedium)

/** Labels and buttons: semi-bold on the medium size. */
fun TextStyle.Companion.labelTextStyle(): TextStyle =
    TextStyle(fontWeight = FontWeight.SemiBold, fontSize = FontSizeMedium, lineHeight = LineHeightMedium)

/** Whether the SDK's screens draw dark: the mode set through SID.ELK.setUIMode, else the system's. */
fun isElkDarkTheme(): Boolean = when (PrimaryColorManager.current.uiSystemColorMode.value) {
    UIColorMode.DARK -> true
    UIColorMode.LIGHT -> false
    else -> (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
}

private fun themed(light: Long, dark: Long): Color = Color(if (isElkDarkTheme()) dark else light)

fun Color.Companion.primaryTextColor(): Color = themed(0xFF1F1F22, 0xFFFFFFFF)
fun Color.Companion.secondaryTextColor(): Color = themed(0xFF7D838A, 0xFFA4A8AD)
fun Color.Companion.tertiaryTextColor(): Color = themed(0xFFA4A8AD, 0xFF7D838A)
fun Color.Companion.hintTextColor(): Color = themed(0xFFA4A8AD, 0xFF6B7075)
fun Color.Companion.staticTextColor(): Color = Color(0xFF1F1F22)
fun Color.Companion.highlightTextColor(): Color = themed(0xFF21A038, 0xFF2DC44D)
fun Color.Companion.buttonTextColor(): Color = Color(0xFFFFFFFF)
fun Color.Companion.accentColor(): Color = themed(0xFF21A038, 0xFF2DC44D)
fun Color.Companion.warningColor(): Color = themed(0xFFF15249, 0xFFF4675F)
fun Color.Companion.background(): Color = themed(0xFFFFFFFF, 0xFF121212)
fun Color.Companion.surfaceBackground(): Color = themed(0xFFF5F5F5, 0xFF1F1F22)
fun Color.Companion.border(): Color = themed(0xFFE4E8EB, 0xFF2E3033)
fun Color.Companion.shadow(): Color = Color(0x1F000000)
fun Color.Companion.icon(): Color = themed(0xFF7D838A, 0xFFA4A8AD)
fun Color.Companion.text(): Color = primaryTextColor()
fun Color.Companion.getTextColor(): Color = primaryTextColor()
fun Color.Companion.getColorFix(): Color = primaryTextColor()
fun Color.Companion.elkText(): Color = primaryTextColor()
fun Color.Companion.elkPrimary(): Color = primaryTextColor()
fun Color.Companion.elkPrimaryDefault(): Color = primaryTextColor()
fun Color.Companion.elkSecondary(): Color = secondaryTextColor()
fun Color.Companion.elkSubtitleColor(): Color = secondaryTextColor()
fun Color.Companion.elkTertiary(): Color = tertiaryTextColor()
fun Color.Companion.elkIconTint(): Color = icon()
fun Color.Companion.elkAccent(): Color = accentColor()
fun Color.Companion.elkCardBackground(): Color = surfaceBackground()
/** The long info card's default colours (renderElkData): background, content, border, shadow. */
val Color.Companion.gray900: Color get() = surfaceBackground()
val Color.Companion.gray800: Color get() = primaryTextColor()
val Color.Companion.gray1000: Color get() = border()
val Color.Companion.blue: Color get() = shadow()
/** OrderItem's default colours (long info card): status, text, pending status, icon tint. */
val Color.Companion.orderStatus: Color get() = secondaryTextColor()
val Color.Companion.orderText: Color get() = primaryTextColor()
val Color.Companion.orderPendingStatus: Color get() = warningColor()
val Color.Companion.orderImageTint: Color get() = icon()
/** ElkSurface's: background, pending status, status chip background, text. */
val Color.Companion.elkSurfaceBackground: Color get() = surfaceBackground()
val Color.Companion.elkSurfacePending: Color get() = warningColor()
val Color.Companion.elkSurfaceCurrencyBackground: Color get() = background()
val Color.Companion.elkSurfaceAccent: Color get() = primaryTextColor()
/** StatusCard's: container, content, border, shadow. */
val Color.Companion.cardContainer: Color get() = surfaceBackground()
val Color.Companion.cardContent: Color get() = primaryTextColor()
val Color.Companion.cardBorder: Color get() = border()
val Color.Companion.cardShadow: Color get() = shadow()

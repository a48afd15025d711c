/*
 * Builds Compose text styles as factory extensions on TextStyle's companion, each pairing a
 * FontLoader font with a matching weight, size and line height, and centring text within its line
 * box while trimming extra leading at the block's top and bottom edges.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.unit.sp

/**
 * Semi-bold heading, 15sp on a 24sp line height.
 */
fun TextStyle.Companion.createHeadingStyle(): TextStyle {
    // Centre alignment splits the 9sp of spare line height evenly, while Trim.Both drops it above
    // the first line and below the last.
    return TextStyle(
        fontFamily = FontLoader.getSemiBoldFont(),
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both)
    )
}

/**
 * Medium caption, 11sp on a 14sp line height.
 */
fun TextStyle.Companion.createCaptionStyle(): TextStyle {
    // With 11sp text on a 14sp line, 1.5sp goes above and below each line, trimmed at the outer
    // edges.
    return TextStyle(
        fontFamily = FontLoader.getMediumFont(),
        fontWeight = FontWeight.Medium,
        fontSize = 11.sp,
        lineHeight = 14.sp,
        platformStyle = PlatformTextStyle(),
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.Both)
    )
}

@file:JvmName("ThemeColors")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Background of the SDK's native bottom sheet: white in the light theme, #272727 in the dark one, in the SDK's colour
 * mode (isDarkTheme) like the sheet's content.
 */
@Composable
fun Color.Companion.resolveColor(): Color = if (isDarkTheme()) Color(0xFF272727) else White

@file:JvmName("SyntaxKeywordColors")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/*
 * Fallback colours of the SDK's screens, used where the partner's preferences give none
 * (ThemeColorResolver) as the default text colour of ELK sections (ElkContentRenderer) and as the
 * title colour of text-info blocks (HtmlText).
 */

@Composable
fun Color.Companion.themeFallback(): Color = accentColor()

@Composable
fun Color.Companion.primaryFallback(): Color = primaryTextColor()

@Composable
fun Color.Companion.secondaryFallback(): Color = secondaryTextColor()

@Composable
fun Color.Companion.warningFallback(): Color = warningColor()

@Composable
fun Color.Companion.widgetFallback(): Color = background()

@Composable
fun Color.Companion.defaultColor(): Color = primaryTextColor()

@Composable
fun Color.Companion.titleColor(): Color = primaryTextColor()

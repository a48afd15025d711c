/*
 * Colour accessors on Color.Companion for syntax-highlight roles and screen fallbacks. Most
 * theme-dependent ones read isDarkTheme() on each call and pick one of two ARGB longs, so they
 * follow theme switches on recomposition. A few return a fixed colour, and the fallback group only
 * delegates to other theme colour functions.
 */
@file:JvmName("SyntaxKeywordColors")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Same pair as operatorColor: Color.White in dark theme, Color.Black in light. Changing one does not
 * change the other.
 */
@Composable
fun Color.Companion.functionColor(): Color {
    val isDarkTheme: Boolean = org.koin.generated.DefaultKy.isDarkTheme()
    return if (isDarkTheme) Color.White else Color.Black
}

val Color.Companion.commentColor: Color
    @Composable
    get() {
        return Color(4294602016L.toLong())
    }

val Color.Companion.doKeywordColor: Color
    get() {
        return Color(4284799554L.toLong())
    }

@Composable
fun Color.Companion.ifKeywordColor(): Color {
    return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 4280756007L else 4294967295L).toLong())
}

@Composable
fun Color.Companion.contrastColor(): Color {
    return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 4294967295L else 4281548616L).toLong())
}

val Color.Companion.textColor: Color
    @Composable
    get() {
        return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 4294967295L else 4278190080L).toLong())
    }

@Composable
fun Color.Companion.numberColor(): Color {
    return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 4294967295L else 4283918453L).toLong())
}

@Composable
fun Color.Companion.operatorColor(): Color {
    val isDarkTheme: Boolean = org.koin.generated.DefaultKy.isDarkTheme()
    return if (isDarkTheme) Color.White else Color.Black
}

@Composable
fun Color.Companion.stringColor(): Color {
    return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 2164260863L else 2148009992L).toLong())
}

@Composable
fun Color.Companion.typeColor(): Color {
    return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 4280595006L else 4279537451L).toLong())
}

@Composable
fun Color.Companion.valueColor(): Color {
    return Color((if (org.koin.generated.DefaultKy.isDarkTheme()) 4280229663L else 4294967295L).toLong())
}

/**
 * Fixed colour; the same long is typeColor's light-theme value.
 */
@Composable
fun Color.Companion.variableColor(): Color {
    return Color(4279537451L.toLong())
}

/*
 * Fallback colours of the SDK's screens, used where the partner's preferences give none
 * (ThemeColorResolver) as the default text colour of ELK sections (ElkContentRenderer) and as the
 * title colour of text-info blocks (HtmlText).
 */

@Composable
fun Color.Companion.themeFallback(): Color = accentColor()

/**
 * primaryFallback, defaultColor and titleColor all delegate to primaryTextColor(), so changing
 * that one function changes all three.
 */
@Composable
fun Color.Companion.primaryFallback(): Color = primaryTextColor()

@Composable
fun Color.Companion.secondaryFallback(): Color = secondaryTextColor()

@Composable
fun Color.Companion.warningFallback(): Color = warningColor()

/**
 * Returns whatever background() gives.
 */
@Composable
fun Color.Companion.widgetFallback(): Color = background()

@Composable
fun Color.Companion.defaultColor(): Color = primaryTextColor()

@Composable
fun Color.Companion.titleColor(): Color = primaryTextColor()

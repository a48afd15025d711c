@file:JvmName("SyntaxKeywordColors")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable

/**
 * Same pair as operatorColor: s0.v_2.f in dark theme, s0.v_2.c in light. Changing one does not
 * change the other.
 */
@Composable
fun s0.v_2.a_2.functionColor(): Long {
    val isDarkTheme: Boolean = ThemeModeResolver.isDarkTheme()
    return if (isDarkTheme) s0.v_2.f else s0.v_2.c
}

/**
 * Same value in both themes.
 */
val s0.v_2.a_2.commentColor: Long
    @Composable
    get() {
        return D0.d_2.d(4294602016L.toLong())
    }

/**
 * Not composable and independent of theme, so it can be read outside composition.
 */
val s0.v_2.a_2.doKeywordColor: Long
    get() {
        return D0.d_2.d(4284799554L.toLong())
    }

@Composable
fun s0.v_2.a_2.ifKeywordColor(): Long {
    // The light value equals the dark value of contrastColor, textColor and numberColor.
    return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 4280756007L else 4294967295L).toLong())
}

@Composable
fun s0.v_2.a_2.contrastColor(): Long {
    return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 4294967295L else 4281548616L).toLong())
}

val s0.v_2.a_2.textColor: Long
    @Composable
    get() {
        return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 4294967295L else 4278190080L).toLong())
    }

@Composable
fun s0.v_2.a_2.numberColor(): Long {
    return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 4294967295L else 4283918453L).toLong())
}

@Composable
fun s0.v_2.a_2.operatorColor(): Long {
    val isDarkTheme: Boolean = ThemeModeResolver.isDarkTheme()
    return if (isDarkTheme) s0.v_2.f else s0.v_2.c
}

@Composable
fun s0.v_2.a_2.stringColor(): Long {
    return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 2164260863L else 2148009992L).toLong())
}

@Composable
fun s0.v_2.a_2.typeColor(): Long {
    return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 4280595006L else 4279537451L).toLong())
}

@Composable
fun s0.v_2.a_2.valueColor(): Long {
    return D0.d_2.d((if (ThemeModeResolver.isDarkTheme()) 4280229663L else 4294967295L).toLong())
}

@Composable
fun s0.v_2.a_2.variableColor(): Long {
    // Independent of theme; the value equals typeColor's light value.
    return D0.d_2.d(4279537451L.toLong())
}

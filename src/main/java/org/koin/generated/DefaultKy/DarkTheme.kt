package org.koin.generated.DefaultKy

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import sid.sdk.ui.models.root.UIColorMode

/**
 * Whether the SDK's screens draw dark: the colour mode the partner set (SID.Settings, kept in
 * PrimaryColorManager) decides; AUTO, or no mode yet, follows the system.
 */
@Composable
fun isDarkTheme(): Boolean =
    when (PrimaryColorManager.current.uiSystemColorMode.collectAsState().value) {
        UIColorMode.DARK -> true
        UIColorMode.LIGHT -> false
        else -> isSystemInDarkTheme()
    }

package app.ui.sizing

import androidx.compose.runtime.ProvidableCompositionLocal

/** The text styles local under the name the Kotlin screens import (`app.ui.sizing.LocalTypography`); same local as [LocalAppTypography]. */
val LocalTypography: ProvidableCompositionLocal<AppTypography> = LocalAppTypography

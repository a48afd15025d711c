package sid.sdk.ui.models

import androidx.compose.ui.graphics.Color

/** The partner's colours handed to a custom ELK element's content. */
data class SIDPartnerColors(
    val textColor: Color,
    val accentColor: Color,
    val disabledColor: Color,
    val warningColor: Color,
    val backgroundColor: Color,
)

// Stand-in for the Sber ID SDK's partner colour preferences (ColorPreferences): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.ui.graphics.Color

/** The mini user info colours as packed Color values: the ELK theme tokens (the property carries no colours). */
object ColorPreferences {
    fun getAccentColor(property: PartnerProperty): Long = Color.elkAccent().value.toLong()
    fun getTextColor(property: PartnerProperty): Long = Color.elkText().value.toLong()
    fun getBackgroundColor(property: PartnerProperty): Long = Color.surfaceBackground().value.toLong()
}

// Stand-in for the Sber ID SDK's mini user info card body (ElkRootCardContent): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The display name and phone number in a column, in their colours. */
@Composable
fun ElkRootCardContent(displayName: String?, phoneNumber: String?, titleColor: Color, descriptionColor: Color) {
    Column {
        displayName?.let { Text(it, color = titleColor) }
        phoneNumber?.let { Text(it, color = descriptionColor) }
    }
}

// Stand-in for the Sber ID SDK's user info composable (ELKUserInfo widget): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The user's title and value in a column; a tap calls onAction(data, click). */
@Composable
fun ElkDataCard(data: ELKUserInfo, modifier: Modifier, color: Color, onAction: (Any?, Any?) -> Unit) {
    Column(modifier.clickable { onAction(data, data.click) }) {
        data.title?.let { Text(it, color = color) }
        data.value?.let { Text(it, color = color) }
    }
}

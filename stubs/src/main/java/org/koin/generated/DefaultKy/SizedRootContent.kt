// Stand-in for the Sber ID SDK's sized mini user info (SizedRootContent): the SDK part is not in this program.
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The user's title and value in a column at least size high; a tap calls content(config, click). */
@Composable
fun SizedRootContent(config: ELKUserInfoMini, size: Float, modifier: Modifier, accent: Long, text: Long, content: ((ELKUserInfoMini, Click) -> Unit)?) {
    Column(modifier.defaultMinSize(minHeight = size.dp).clickable { config.click?.let { content?.invoke(config, it) } }) {
        config.title?.let { Text(it, color = Color(text.toULong())) }
        config.value?.let { Text(it, color = Color(accent.toULong())) }
    }
}

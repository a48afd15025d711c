@file:JvmName("CountableTextRow")

package app.ui.compose5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.sizing.LocalAppColors

/**
 * TextRowItem for the lowered Java callers (ComposeInvoker), which pass the color as its packed long value:
 * the same call, with the same defaults, and the color unpacked. Named apart in Kotlin so Kotlin callers keep the
 * Color one.
 */
@Composable
@JvmName("TextRowItem")
fun textRowItemWithPackedColor(
    modifier: Modifier = Modifier,
    text: String,
    count: Int = 0,
    icon: Int?,
    onClick: () -> Unit,
    color: Long = LocalAppColors.current.contentPrimary.value.toLong(),
    enabled: Boolean = true,
) {
    TextRowItem(modifier, text, count, icon, onClick, Color(color.toULong()), enabled)
}

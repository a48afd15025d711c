/*
 * Draws a clickable copy icon that puts a fixed text on the given clipboard and then runs the
 * onCopy callback. It is built once with its clipboard, text and callback, then invoked as a
 * composable.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import ru.galtano.mobile.R
import app.ui.sizing.LocalAppColors

class CopyableTextItem(
  val clipboard: ClipboardManager,
  val copyText: String,
  val onCopy: () -> Unit
) {
  @Composable
  operator fun invoke(it: String) {
    // Clipping before clickable keeps the click indication inside the 4 dp rounded corners.
    var m = Modifier
      .fillMaxSize()
      .clip(RoundedCornerShape(4.dp))
    Icon(
      painter = painterResource(R.drawable.copy),
      contentDescription = null,
      modifier = m.clickable(
        onClick = {
          clipboard.setText(AnnotatedString(copyText))
          onCopy()
        }
      ),
      tint = LocalAppColors.current.copyIconColor
    )
  }
}

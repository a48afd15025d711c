/*
 * Draws a one-line label with a switch at its end. A tap anywhere on the row asks the caller to
 * flip the value. The row keeps no state of its own, so the caller must pass the new checked value
 * back in. A second function with a Long colour parameter forwards to the Color version.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

@Composable
fun SwitchRow(
  modifier: Modifier,
  checked: Boolean,
  label: String,
  onSwitchTurn: (Boolean) -> Unit,
  textSize: Color,
  textStyle: TextStyle,
) {
  Row(modifier
    .clip(CircleShape)
    .clickable { onSwitchTurn(!checked) },
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the label only the width left after the spacer and the switch, so long
    // labels are cut with an ellipsis instead of pushing the switch out of the row.
    Text(
      label,
      Modifier.weight(1f),
      color = textSize,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = textStyle,
    )
    Spacer(Modifier.width(12.dp))
    SwitchGaltano(checked = checked)
  }
}

/**
 * SwitchRow for the lowered Java callers (ToggleContentLambda), which pass the text colour as its packed long value.
 * Named apart in Kotlin so Kotlin callers keep the Color one.
 */
@Composable
@JvmName("SwitchRow")
fun switchRowWithLong(
  modifier: Modifier,
  checked: Boolean,
  label: String,
  onSwitchTurn: (Boolean) -> Unit,
  textSize: Long,
  textStyle: TextStyle,
) {
  // toULong keeps the same 64 bits, which Color reads as its packed value, so negative longs are
  // passed on unchanged.
  SwitchRow(modifier, checked, label, onSwitchTurn, Color(textSize.toULong()), textStyle)
}

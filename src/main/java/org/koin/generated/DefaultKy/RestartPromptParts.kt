@file:JvmName("RestartPromptParts")

package org.koin.generated.DefaultKy

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import sid.sdk.auth.R

/*
 * Stand-ins (no source in the tree) for the pieces of the SDK's "start over"
 * screen (RestartPromptContent.drawRestartPrompt), reached from it through the Java forwarders
 * SidTexts and RefreshButton. Colours are packed (ARGB in the high bits, as
 * Color.value).
 */

/** The screen's centred message, in the primary text colour unless a colour is given. */
@Composable
fun PromptMessageText(text: String, modifier: Modifier = Modifier, color: Long = Color.primaryTextColor().value.toLong()) {
    Text(
        text = text,
        modifier = modifier,
        color = Color(color.toULong()),
        textAlign = TextAlign.Center,
        style = TextStyle.bodyTextStyle(),
    )
}

/** The retry button: the SDK's "retry" label on the given background colour; a click calls onClick. */
@Composable
fun RetryButton(onClick: () -> Unit, modifier: Modifier = Modifier, backgroundColor: Long) {
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.buttonCornerRadius.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color(backgroundColor.toULong()),
            contentColor = Color.buttonTextColor(),
        ),
    ) {
        Text(text = stringResource(R.string.sid_elk_error_button), style = TextStyle.labelTextStyle())
    }
}

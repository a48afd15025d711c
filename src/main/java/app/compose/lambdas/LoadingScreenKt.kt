/*
 * Draws a centered loading indicator: a spinner, then a title line and a body line whose texts
 * depend on the LoadingType. Inbound and Outbound each pick their own strings. Default yields null
 * for both, which renders as empty text, so only the spinner shows content.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.basket.events.LoadingType
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.LoadingSpinner

@Composable
fun loadingScreen(modifier: Modifier, loadingType: LoadingType) {
  // animateContentSize lets the column grow or shrink smoothly when the texts appear or vanish.
  Column(
    modifier = modifier.animateContentSize(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    LoadingSpinner(size = 56.dp, strokeWidth = 4.dp)
    Spacer(modifier = Modifier.height(12.dp))
    val titleText: String? = when (loadingType) {
      LoadingType.Inbound -> LocalAppStrings.current.inboundLoadingTitle
      LoadingType.Outbound -> LocalAppStrings.current.outboundLoadingTitle
      LoadingType.Default -> null
    }
    // AnimatedContent keys on the text itself, so switching between loading types animates the old
    // title out and the new one in.
    AnimatedContent(label = "loadingTitle", targetState = titleText) {
      Text(text = it.orEmpty())
    }
    val bodyText: String? = when (loadingType) {
      LoadingType.Inbound -> LocalAppStrings.current.inboundLoadingText
      LoadingType.Outbound -> LocalAppStrings.current.outboundLoadingText
      LoadingType.Default -> null
    }
    AnimatedContent(modifier = Modifier.padding(top = 8.dp), label = "loadingBodyText",
        targetState = bodyText) {
      Text(text = it.orEmpty())
    }
  }
}

/*
 * Composables for showing a value or an error to the user. showMessage displays a heading above a
 * value that the user can select, or copy whole with an icon tap. showErrorWithRetry shows a
 * ParsedError's text and a retry button inside a Scaffold. Its card argument decides both whether
 * a refresh button appears in the bottom bar and which callback the retry button runs.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.errors.ParsedError
import bonus.CardState
import ru.galtano.mobile.ui.composables.primitive.SecondaryButton
import app.ui.sizing.LocalAppColors
import app.ui.sizing.LocalAppStrings
import app.ui.sizing.LocalAppTypography

/**
 * Emits a title and a Row with no container of its own, so their placement depends on the caller's
 * layout. The copied text is exactly message, wrapped in an unstyled AnnotatedString.
 */
@Composable
fun showMessage(message: String) {
    // The clipboard manager is read here during composition because the click lambda runs outside
    // composition, where CompositionLocal values cannot be read.
    val clipboardManager = LocalClipboardManager.current
    Text(
        text = LocalAppStrings.current.copyableValueTitle,
        modifier = Modifier
            .padding(top = 44.dp, bottom = 8.dp),
        color = LocalAppColors.current.headerText,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.subtitle
    )
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SelectionContainer lets the user long-press and select part of message, while the icon
        // always copies all of it.
        SelectionContainer {
            Text(text = message)
        }
        Spacer(Modifier.width(4.dp))
        // Remembering the interaction source keeps the same instance across recompositions, so the
        // icon's ripple state is not reset.
        val interactionSource = remember { MutableInteractionSource() }
        // Copies the shown value to the clipboard
        Icon(
            painter = painterResource(2131231127),
            contentDescription = null,
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, radius = 12.dp),
                onClick = { clipboardManager.setText(AnnotatedString(message)) },
            ),
            tint = LocalAppColors.current.contentText
        )
    }
}

/**
 * card defaults to CardState.NoCard and onRetry defaults to a no-op, so a caller that passes
 * neither gets a retry button wired to onRefreshClick.
 */
@Composable
fun showErrorWithRetry(
    modifier: Modifier = Modifier,
    onRefreshClick: () -> Unit,
    parsedError: ParsedError,
    onRetry: () -> Unit = {},
    card: CardState = CardState.NoCard
) {
    // The modifier parameter is applied to the inner Column rather than to the Scaffold.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.screenBackground, RectangleShape),
        bottomBar = {
            if (card != CardState.NoCard) {
                // The refresh button appears only when a card is present. With NoCard the bottom
                // bar is empty and contributes nothing to innerPadding.
                SecondaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 12.dp),
                    label = LocalAppStrings.current.refreshButton,
                    onClick = onRefreshClick
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // orEmpty renders a blank text when the parsed error has no message.
            Text(
                text = parsedError.message.orEmpty(),
                color = LocalAppColors.current.contentText,
                style = LocalAppTypography.current.body
            )
            // With NoCard, retry runs onRefreshClick, because no refresh button is shown in that
            // case. With any other card, refresh stays in the bottom bar and retry runs onRetry,
            // which does nothing unless the caller supplies it.
            SecondaryButton(
                modifier = Modifier.padding(top = 16.dp),
                label = LocalAppStrings.current.retryButton,
                onClick = if (card == CardState.NoCard) onRefreshClick else onRetry
            )
        }
    }
}

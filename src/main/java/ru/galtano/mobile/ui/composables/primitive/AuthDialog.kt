/*
 * Shows a sign-in prompt as a modal bottom sheet with a title, a message and one auth button.
 * AuthDialogForType picks the message from a NoAuthType and passes it to AuthDialog, which keeps
 * the default title. Pressing the button hides the sheet in a coroutine, and once it is hidden
 * calls onAuthBtnClick and then onDismissRequest. A dismiss by the sheet itself calls only
 * onDismissRequest.
 */
package ru.galtano.mobile.ui.composables.primitive

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import ru.galtano.mobile.ui.composables.primitive.BottomSheetHost.ModalBottomSheet
import kotlinx.coroutines.launch
import app.ui.sizing.LocalAppStrings

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AuthDialog(
    title: String = LocalAppStrings.current.defaultTitle,
    text: String,
    onAuthBtnClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // skipPartiallyExpanded = true opens the sheet straight to full height, with no half-height
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    ModalBottomSheet(
        sheetState = sheetState,
        content = {
            Text(text = title)
            Text(text = text)
        },
        bottomContent = {
            TextButton(
                onClick = {
                    // Hide the sheet first, then hand over to the auth flow
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        // This runs when hide() finishes or is cancelled, so if the hide is cut
                        // short and the sheet still shows, neither callback fires.
                        if (!sheetState.isVisible) {
                            onAuthBtnClick()
                            onDismissRequest()
                        }
                    }
                }
            ) {
                Text(text = LocalAppStrings.current.authButton)
            }
        },
        onDismissRequest = onDismissRequest
    )
}

@Composable
fun AuthDialogForType(
    type: NoAuthType,
    onAuthBtnClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The when is an expression with no else branch, so a new NoAuthType entry will not compile
    // until it gets a text here.
    val text = when (type) {
        NoAuthType.CATALOG -> LocalAppStrings.current.catalogAuthText
        NoAuthType.PROFILE -> LocalAppStrings.current.profileAuthText
        NoAuthType.CART -> LocalAppStrings.current.cartAuthText
        NoAuthType.BASKET -> LocalAppStrings.current.basketAuthText
        NoAuthType.WISHES -> LocalAppStrings.current.wishesAuthText
        NoAuthType.FAV -> LocalAppStrings.current.favouritesNoAuthText
        NoAuthType.REVIEW -> LocalAppStrings.current.reviewAuthText
    }
    AuthDialog(
        text = text,
        onAuthBtnClick = onAuthBtnClick,
        onDismissRequest = onDismissRequest
    )
}

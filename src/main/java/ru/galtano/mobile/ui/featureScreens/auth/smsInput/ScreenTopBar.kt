package ru.galtano.mobile.ui.featureScreens.auth.smsInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import app.auth.sms.AuthSmsInputState
import app.ui.sizing.LocalAppStrings
import ru.galtano.mobile.ui.composables.primitive.TitleBarWithNav

/** The code screen's top bar: back, and the request state as its title (DispatchFunction2 kind 4 as plain Compose). */
@Composable
fun ScreenTopBar(fragment: AuthSmsInputFragment, state: AuthSmsInputState) {
    // The callback is rebuilt only when the fragment changes.
    val onNavigateUp: () -> Unit = remember(fragment) { { fragment.findNavController().navigateUp() } }
    // While verification is being requested the title shows requestingText, otherwise requestText.
    val text = if (state.isVerifyRequesting) LocalAppStrings.current.requestingText else LocalAppStrings.current.requestText
    TitleBarWithNav(onNavBackClick = onNavigateUp, title = text)
}

package ru.galtano.mobile.ui.featureScreens.auth.phoneinput

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.about.PhoneInputComposableLambda
import authphone.AuthPhoneInputActions
import authphone.AuthPhoneInputState

/** The phone screen's content below the top bar: the body that PhoneInputComposableLambda holds as its kind 2. */
@Composable
fun PhoneInputComposable(
    innerPadding: PaddingValues,
    state: AuthPhoneInputState,
    actions: AuthPhoneInputActions,
) {
    PhoneInputComposableLambda(state, 2, actions).invoke(innerPadding, currentComposer, 0)
}

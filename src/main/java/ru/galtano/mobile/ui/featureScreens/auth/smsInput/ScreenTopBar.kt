package ru.galtano.mobile.ui.featureScreens.auth.smsInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.auth.sms.AuthSmsInputState
import app.ui.screens.DispatchFunction2

/** The code screen's top bar: back, and the request state as its title; DispatchFunction2 holds its body. */
@Composable
fun ScreenTopBar(fragment: AuthSmsInputFragment, state: AuthSmsInputState) {
    DispatchFunction2(fragment, 4, state).invoke(currentComposer, 0)
}

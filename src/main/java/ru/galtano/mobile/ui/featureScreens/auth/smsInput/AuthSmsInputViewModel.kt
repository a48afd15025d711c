/*
 * Tracks the SMS code field and starts verification once five characters are entered. Each edit is
 * stored in the state. verifyAuthIssue then subscribes to the interactor's verification through
 * AuthSmsInputHandler and sets isLoading when the subscription starts. The state begins with the
 * interactor's cooldown timestamp.
 */
package ru.galtano.mobile.ui.featureScreens.auth.smsInput

import analytics.AppAnalyticsManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import interactor.AppInfoProvider
import interactor.UserInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import smsinput.AuthSmsInputState
import smsinput.LastCode
import timber.log.Timber
import viewmodel.FragmentViewModel

class AuthSmsInputViewModel(
    private val userInteractor: UserInteractor,
    private val appInfoProvider: AppInfoProvider,
    private val appAnalyticsManager: AppAnalyticsManager,
    savedState: SavedStateHandle
) : FragmentViewModel<AuthSmsInputEvent>(savedState) {

    val mutableState = MutableStateFlow<AuthSmsInputState>(AuthSmsInputState(userInteractor.cooldownTimestamp))

    private var lastCode: LastCode? = null
    fun onCodeChanged(code: TextFieldValue) {
        Timber.tag("AUTH_SMS").d("change_code, code: $code")
        mutableState.value = mutableState.value.copy(code = code)
        // Edits that keep the same text, such as a cursor move, stop here, so an unchanged
        // complete code is not sent again; typing "1234" then "12345" verifies once.
        if(code.text == lastCode?.code) return
        lastCode = LastCode(code.text)
        if (lastCode!!.code.length == 5) {
            Timber.tag("AUTH_SMS").d("onUserCodeInputChangeListener: try_validate_code")
            verifyAuthIssue(code.text)
        }
    }
    private fun verifyAuthIssue(code: String) {
        Timber.tag("AUTH_SMS").d("verifyAuthIssue, code: $code")
        val observable = userInteractor.verifyAuthIssue(code)
            .doOnSubscribe { mutableState.value = mutableState.value.copy(isLoading = true) }
        subscribe(observable, AuthSmsInputHandler(this))
    }

}

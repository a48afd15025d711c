/*
 * Collects SIDResultModel values from the main activity's sberIdResults flow for as long as its
 * job lives, clearing verificationPending on each one. A success carrying authCode, nonce and
 * state launches VerifyBySberCoroutine in viewModelScope with code, state, the view model and the
 * second constructor argument. A success missing any of those fields, or a failure, shows the
 * generic error, calls sendFlashCallEvent and records an IllegalArgumentException with the fields
 * as extras. Collecting a shared flow never completes, so the job ends only when
 * AuthBySberCoroutine cancels it through captchaHandler or viewModelScope is cleared.
 */
package app.auth.phoneinput

import androidx.lifecycle.viewModelScope

import app.core2.CrashReporter

import authphone.AuthNavigationEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import sid.sdk.auth.model.SIDResultModel

import kotlinx.coroutines.flow.asSharedFlow

public class ObserveSberIdResultCoroutine(
    private val viewModel: AuthPhoneInputViewModel,
    private val phone: String
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mainActivityFlows.sberIdResults.asSharedFlow().collect { value: SIDResultModel ->
            viewModel.verificationPending = false
            // isSuccess is compared with true, so a null value takes the failure branch.
            if ((value.isSuccess == true)) {
                val code: kotlin.String? = value.authCode
                val nonce: kotlin.String? = value.nonce
                val state: kotlin.String? = value.state
                if (((code != null) && (nonce != null)) && (state != null)) {
                    // Verification runs as a separate job, so this collector keeps receiving later
                    // results while it works.
                    viewModel.viewModelScope.launch { VerifyBySberCoroutine(code, state, viewModel, phone)() }
                } else {
                    viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так."))
                    viewModel.sendFlashCallEvent()
                    // toString turns each null field into the text "null" in the extras.
                    val td: Array<Pair<kotlin.String, kotlin.String>> = arrayOf(Pair("authCode", code.toString()), Pair("nonce", nonce.toString()), Pair("state", state.toString()))
                    CrashReporter.recordError(IllegalArgumentException("Авторизация в сбере закончилась успешно, но нет ключевых полей"), extras = mapOf(*(td)))
                }
            } else {
                val td: Array<Pair<kotlin.String, kotlin.String>> = arrayOf(Pair("errorCode", value.errorCode.toString()), Pair("errorDesc", value.errorDescription.toString()))
                viewModel.postSingleEvents(AuthNavigationEvent.ShowErrorSnackbar("Что-то пошло не так."))
                viewModel.sendFlashCallEvent()
                CrashReporter.recordError(IllegalArgumentException("Авторизация в сбере закончилась неудачей"), extras = mapOf(*(td)))
            }
        }
    }
}

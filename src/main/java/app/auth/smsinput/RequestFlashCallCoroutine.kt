package app.auth.smsinput

import app.auth.sms.AuthSmsInputState
import app.auth.AuthMethod

@Suppress("unused", "RedundantSuspendModifier")
internal suspend fun AuthSmsInputViewModel.requestFlashCallCoroutine(
    phone: String,
    verificationId: String?,
    state: AuthSmsInputState,
) {
    // The result goes to AuthResultLambda kind 0, with phone as extra for the NewCodeRequested
    // event.
    return execute(
        onResult = AuthResultLambda(this, state, phone, 0),
        block = {
            userInteractor.requestVerificationCode(
                phoneNumber = phone,
                verificationId = verificationId,
                verificationCodeMethod = when {
                    // Call-based auth asks for a flash call, and every other state asks for an
                    // SMS.
                    state.isAuthByCall -> AuthMethod.FLASH_CALL
                    else -> AuthMethod.SMS
                }
            )
        },
    )
}

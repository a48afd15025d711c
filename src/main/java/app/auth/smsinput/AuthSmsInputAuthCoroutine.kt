package app.auth.smsinput

import app.products.SwitchedCallback

/**
 * Refreshes the session for authIssueId. The result goes to a SwitchedCallback bound to this view
 * model and the phone.
 */
suspend fun AuthSmsInputViewModel.authSmsInputAuthCoroutine(
    authIssueId: String,
    phone: String
) {
    execute(
        onResult = { SwitchedCallback(this@authSmsInputAuthCoroutine, 3, phone)(it) },
        block = {
            userInteractor.refreshSession(
                authIssueId
            )
        },
    )
}

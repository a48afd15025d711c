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
        null,
        {
            userInteractor.refreshSession(
                authIssueId
            )
        },
        SwitchedCallback(
            viewModel = this@authSmsInputAuthCoroutine,
            phone = phone
        )
    )
}

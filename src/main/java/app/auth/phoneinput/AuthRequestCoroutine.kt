package app.auth.phoneinput

import app.ui.screens.MapCallback

import kotlinx.coroutines.CoroutineScope

public class AuthRequestCoroutine(
    private val viewModel: AuthPhoneInputViewModel,
    private val phone: String,
    private val authIssueId: String
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // Refreshes the session for phone; only on success is MapCallback run with authIssueId.
        viewModel.execute(block = { viewModel.userInteractor.refreshSession(phone) }, onResult = { MapCallback(viewModel, 2, authIssueId)(it) })
    }
}

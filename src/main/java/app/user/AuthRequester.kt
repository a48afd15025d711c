/*
 * Builds a function used as an Rx step in an auth flow, working in one of two modes chosen by
 * which constructor is called. Mode 0 takes a customer id, sends an auth request, stores the
 * tokens from the response and hands the response to the repository's auth-issue handling. Mode 1
 * takes an AuthIssueResponse and, when its status is AUTHENTICATION, runs code confirmation for
 * the login before passing the same response on.
 */
package app.user

import io.reactivex.Single
import ru.galtano.mobile.model.remoteDataModels.auth.AuthIssueResponse
import ru.galtano.mobile.model.remoteDataModels.auth.OAuthRequestBody

class AuthRequester private constructor (
    val mode: Int,
    val repository: UserSessionRepository,
    val login: String
) : (Any) -> Single<*> {

    // обрабатывает AuthIssueResponse
    constructor(repository: UserSessionRepository, login: String) : this(1, repository, login)

    // запрашивает выдачу авторизации по customerId
    constructor(login: String, repository: UserSessionRepository) : this(0, repository, login)

    /**
     * The argument is cast without a check, so a value of the wrong type for the mode throws
     * ClassCastException while invoke runs, before any Single is built.
     */
    override fun invoke(t: Any): Single<*> {
        when (mode) {
            0 -> {
                val customerId = t as String
                repository.appInfoProvider.getClientId()
                val authRequest = OAuthRequestBody.create(login, customerId, "YOUR_CLIENT_ID", "YOUR_CLIENT_KEY", "YOUR_CLIENT_SECRET", "whitelabel_sl_auth_issue")

                // singleOrError turns the mapped stream back into a Single. Tokens are saved in
                // doOnSuccess, so they are stored before handleAuthIssue runs on the same
                // response.
                return repository.authRemoteSource.api.auth(authRequest)
                    .toFlowable()
                    .map { backendResponse -> backendResponse.checkIfErrorAndMap() }
                    .singleOrError()
                    .doOnSuccess { authIssueResponse -> repository.authTokensHelper(authIssueResponse) }
                    .flatMap { authIssueResponse -> repository.handleAuthIssue(authIssueResponse) }
            }
            else -> {
                val response = t as AuthIssueResponse
                // The result of confirmCode is replaced by the original response. Any other status
                // returns the response unchanged and makes no call.
                return if (response.authIssueStatus == AuthIssueResponse.AuthIssueStatus.AUTHENTICATION) {
                    repository.confirmCode(login)
                        .map { response }
                } else {
                    Single.just(response)
                }
            }
        }
    }

}

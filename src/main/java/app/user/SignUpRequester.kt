/*
 * Sends a sign-up request for one customer id, built from the contact details given at
 * construction, and reports success as true. On success, the repository's onSignedUp receives the
 * phone and the parsed response before true is emitted. An error response found by
 * checkIfErrorAndMap fails the Single instead.
 */
package app.user

import io.reactivex.Single
import ru.galtano.mobile.model.remoteDataModels.auth.SignUpRequest

class SignUpRequester(
    val repository: UserSessionRepository,
    val firstName: String,
    val lastName: String,
    val email: String,
    val subscribeToNews: Boolean,
    val phone: String
) : (String) -> Single<*> {

    override fun invoke(customerId: String): Single<*> {
        val remoteSource = repository.authRemoteSource
        return remoteSource.apiRequestHelper(remoteSource.api.signUp(
            SignUpRequest(
                phone,
                SignUpRequest.Customer(
                    firstName,
                    customerId,
                    lastName,
                    email,
                    subscribeToNews
                ),
                "YOUR_CLIENT_ID"
            )
        ))
            .map { response -> response.checkIfErrorAndMap() }
            .doOnSuccess { signUpResponse -> repository.onSignedUp(phone, signUpResponse) }
            .map { true }
    }
}

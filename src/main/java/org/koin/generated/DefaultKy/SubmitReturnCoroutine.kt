/*
 * Submits a request's return value to the owner's elk repository, under the request scope's name.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class SubmitReturnCoroutine(private val owner: ScopesRepositoryHolder, private val request: BannerActionHandler): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val elkRepository = owner.elkRepository

        // Returns without submitting when the value is null.
        val returnValue = request.returnValue ?: return

        val scopeName = request.scope.name

        elkRepository.submit(returnValue, scopeName)
    }

}

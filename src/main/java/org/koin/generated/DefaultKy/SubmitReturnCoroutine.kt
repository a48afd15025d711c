/*
 * A suspending function object that sends the request's return value and scope name to the owner's
 * repository.
 */
package org.koin.generated.DefaultKy

import me.B_2

class SubmitReturnCoroutine(private val owner: ScopesRepositoryHolder, private val request: BannerActionHandler): suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        val elkRepository = owner.elkRepository

        // A null return value ends the call before anything is submitted.
        val returnValue = request.returnValue ?: return

        val scopeName = request.scope.name

        elkRepository.submit(returnValue, scopeName)
    }

}

package org.koin.generated.DefaultKy

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import sid.sdk.global.models.LinkInformation

/**
 * The transit that TokenStatusHandler launches on the io scope once the app token status is known:
 * the use case builds the link model from linkInformation and hands it to onLink. forceRetry is
 * passed on as the use case's first argument.
 */
class OpenLinkCoroutine(
    private val forceRetry: Boolean,
    private val useCase: AppTokenToTransitUseCase,
    private val linkInformation: LinkInformation,
    private val onLink: (LinkModel) -> Unit,
    continuationResult: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        useCase.invoke(forceRetry, linkInformation, onLink)
    }
}

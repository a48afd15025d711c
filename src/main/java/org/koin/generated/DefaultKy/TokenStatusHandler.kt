/*
 * Token status callback that starts the transit flow on the use case's io scope. For statuses
 * other than failure or pending, it first reports a LinkModel with an empty webLink. It then
 * cancels the job held in controller.token and stores the new one. Failure and pending launch with
 * forceRetry and leave the stored job alone.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.launch
import sid.sdk.global.models.LinkInformation

public class TokenStatusHandler(
    public val controller: AppTokenController,
    public val linkInformation: LinkInformation,
    public val onLink: Function1<LinkModel, Unit>,
) : Function1<TokenStatus, Unit> {
    override fun invoke(tokenStatus: TokenStatus) {
        val isNotTerminal = tokenStatus !is TokenStatusFailure && tokenStatus !is TokenStatusPending
        if (isNotTerminal) {
            val colorInt = linkInformation.partnerColorInt
            // The empty webLink with the partner color is delivered at once, before the launched
            // coroutine produces its result.
            val result = LinkModel(
                webLink = "",
                partnerColorInt = colorInt,
            )
            onLink(result)

            controller.token?.cancel(null)
            val useCase = controller.appTokenToTransitUseCase
            val createTransit = OpenLinkCoroutine(
                forceRetry = false,
                useCase = useCase,
                linkInformation = linkInformation,
                onLink = onLink,
                continuationResult = null,
            )
            controller.token = (useCase.scopeProvider as CoroutineScopes).ioScope.launch(
                block = createTransit,
            )
        } else {
            val useCase = controller.appTokenToTransitUseCase
            // This job is not stored, so a later status cannot cancel it through controller.token.
            val createTransit = OpenLinkCoroutine(
                forceRetry = true,
                useCase = useCase,
                linkInformation = linkInformation,
                onLink = onLink,
                continuationResult = null,
            )
            (useCase.scopeProvider as CoroutineScopes).ioScope.launch(
                block = createTransit,
            )
        }
    }
}

/*
 * Reacts to a TokenStatus by starting an OpenLinkCoroutine through g_2.d on the use case's IO
 * scope. For any status other than failure or pending, it first reports an empty link with the
 * partner color, calls a(null) on the previous controller.token, and stores the new result there.
 * Failure and pending start a forced retry and leave controller.token unchanged.
 */
package org.koin.generated.DefaultKy

import me.g_2
import sid.sdk.global.models.LinkInformation

public class TokenStatusHandler(
    public val controller: AppTokenController,
    public val linkInformation: LinkInformation,
    public val onLink: Function1<TokenStatusResult, Unit>,
) : Function1<TokenStatus, Unit> {
    override fun invoke(tokenStatus: TokenStatus) {
        // For example, a TokenStatusPending makes this false and goes to the else branch with
        // forceRetry true.
        val isNotTerminal = tokenStatus !is TokenStatusFailure && tokenStatus !is TokenStatusPending
        if (isNotTerminal) {
            val colorInt = linkInformation.partnerColorInt
            val result = TokenStatusResult(
                link = "",
                colorInt = colorInt,
            )
            onLink(result)

            // Called on the previous value before the assignment below replaces it; when token is
            // null nothing is called.
            controller.token?.a(null)
            val useCase = controller.appTokenToTransitUseCase
            val createTransit = OpenLinkCoroutine(
                forceRetry = false,
                useCase = useCase,
                linkInformation = linkInformation,
                onLink = onLink,
                continuationResult = null,
            )
            controller.token = g_2.d(
                (useCase.scopeProvider as DefaultCoroutineScopes).ioScope,
                null,
                null,
                createTransit,
                3,
            )
        } else {
            val useCase = controller.appTokenToTransitUseCase
            val createTransit = OpenLinkCoroutine(
                forceRetry = true,
                useCase = useCase,
                linkInformation = linkInformation,
                onLink = onLink,
                continuationResult = null,
            )
            // This result is not stored, so a later non-terminal status cannot reach it through
            // controller.token.
            g_2.d(
                (useCase.scopeProvider as DefaultCoroutineScopes).ioScope,
                null,
                null,
                createTransit,
                3,
            )
        }
    }
}

// Stand-in for the Sber ID SDK's ELK repository: the Sber ID server is not rebuilt.
package org.koin.generated.DefaultKy

/**
 * Answers every ELK call as failed, the way ServiceTriple answers when its request fails before any
 * response: a [ScreenLoadException] with status -1, which the callers (retryRequestCoroutine, the widget and
 * slider loads) turn into the failed state. The offers feedback is not sent.
 */
class FailedElkRepository : ElkRepository {

    override suspend fun fetchElkData(partner: String?, path: String?, name: String?): Any? =
        ScreenLoadException("Sber ID server is not available", -1, null)

    override suspend fun sendFeedback(url: String?, sessionId: String?, appId: String?, message: String?): Any? =
        ScreenLoadException("Sber ID server is not available", -1, null)

    override suspend fun submitOffersFeedback(offerSessionId: String?, feedbackText: String?) {}

    override suspend fun load(url: String, text: String, loadLite: String?, partnerId: String): AppTokenResult =
        ScreenLoadException("Sber ID server is not available", -1, null)

    override suspend fun loadContent(elementName: String): AppTokenResult =
        ScreenLoadException("Sber ID server is not available", -1, null)

    override suspend fun loadOffers(profileUrl: String, elementId: String): AppTokenResult =
        ScreenLoadException("Sber ID server is not available", -1, null)
}

package org.koin.generated.DefaultKy

/**
 * The ELK server calls of the SDK; [ServiceTriple] makes them with OkHttp.
 */
interface ElkRepository {

    suspend fun fetchElkData(partner: String?, path: String?, name: String?): Any?

    suspend fun sendFeedback(url: String?, sessionId: String?, appId: String?, message: String?): Any?

    suspend fun submitOffersFeedback(offerSessionId: String?, feedbackText: String?)
}

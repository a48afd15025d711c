package org.koin.generated.DefaultKy

/**
 * The ELK server calls of the SDK; [ServiceTriple] makes them with OkHttp.
 */
interface ElkRepository {

    suspend fun fetchElkData(partner: String?, path: String?, name: String?): Any?

    suspend fun sendFeedback(url: String?, sessionId: String?, appId: String?, message: String?): Any?

    suspend fun submitOffersFeedback(offerSessionId: String?, feedbackText: String?)

    /**
     * The content of a widget (WidgetElkLoadLambda): [url] is the partner profile link, [text] the
     * widget's key, [loadLite] its lite load; success carries an [ItemPropertyData].
     */
    suspend fun load(url: String, text: String, loadLite: String?, partnerId: String): AppTokenResult

    /** The content of the slider element [elementName] (EnqueueRequestCoroutine); success carries an [ELKDataResponse]. */
    suspend fun loadContent(elementName: String): AppTokenResult

    /** The user's offers for the slider [elementId] from the partner profile [profileUrl] (SendRequestCoroutine); success carries [Offers]. */
    suspend fun loadOffers(profileUrl: String, elementId: String): AppTokenResult
}

/*
 * Suspends while getBitmapOrPreviousCache produces a result for the URL.
 */
package sid.sdk.init


internal suspend fun loadPictureFromCache(url: String) =
    url.getBitmapOrPreviousCache()

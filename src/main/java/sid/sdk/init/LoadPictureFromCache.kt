package sid.sdk.init

import org.koin.generated.DefaultKy.I1IIIIl1III

/**
 * Suspends until the lookup completes, so it can only be called from a coroutine.
 */
internal suspend fun loadPictureFromCache(url: String) =
    I1IIIIl1III.do__3(url)

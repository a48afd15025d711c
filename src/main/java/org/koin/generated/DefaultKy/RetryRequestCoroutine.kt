/*
 * Runs the block, waits timeoutMillis, then fetches ELK data and passes success to loadContent and
 * failure to markFailed.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun retryRequestCoroutine(
    scope: CoroutineScope,
    block: suspend (CoroutineScope) -> Unit,
    timeoutMillis: Long,
    handler: ElkContentLoader,
    screenName: String,
    eventName: String,
    source: ElkWidgetList,
    onFinished: suspend (CoroutineScope) -> Unit
) {
    val result = runCatching<Unit> {
        block(scope)
        delay(timeoutMillis)
        // Корневой экран запрашивается без имени
        val screenNameToSend = if (screenName == "!ITS_ELK_ROOT_SCREEN!") null else screenName
        // Only NATIVE sources send the screen name as the second argument; other sources send null
        // there.
        when (val response = handler.elkRepository.fetchElkData(
            screenNameToSend,
            if (source != ElkWidgetList.NATIVE) null else screenName,
            eventName
        )) {
            is AppTokenSuccess<*> -> handler.loadContent(
                screenName,
                eventName,
                response.body as RootELKResponse,
                source
            )

            is ScreenLoadException -> handler.markFailed(screenName, eventName)
        }
    }
    // Runs whether or not the steps above threw, before any error is rethrown.
    onFinished(scope)

    // Rethrows the caught exception after onFinished, so callers still see the failure.
    result.getOrElse { e -> throw e }
}

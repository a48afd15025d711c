/*
 * After waiting the given delay, records a link event in RAM storage and opens the web view URL,
 * if present, with the card label.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.sendLink(
    delayToOpenUrlInMs: Long,
    deps: UiDependencies,
    contentBlock: BannerActionHandler,
) {
    // The link sent is contentBlock.toString(). Any failure, including a cancelled delay, is
    // rethrown unchanged.
    runCatching {
        delay(delayToOpenUrlInMs)
        deps.uiRamStorage.sendLinkEvent(
            link = contentBlock.toString()
        )

        contentBlock.webViewUrl?.let {
            deps.elkRepository.openWebView(it, contentBlock.renditionCard.label)
        }
    }.onFailure { throw it }
}

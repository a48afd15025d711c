/*
 * Clears the stored web link by emitting null to currentLink, then logs that it did so.
 */
package org.koin.generated.DefaultKy

suspend fun WebLinkStore.clearWebLinkData() {
    currentLink.emit(null)
    LogUtils.logInfo(
        "ATRamStorage", "clearWebLinkData emit"
    )
}

/*
 * Loads widget data for one text key and hands the result to the coordinator's storages. It runs
 * the pre hook, waits delayMillis, then calls elkRepository.load with the partner profile URL and
 * the partner id. A success response goes to sendElkData, and an error response is tracked and
 * flagged as an error in uiRamStorage.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents
import sid.sdk.ui.models.root.ELKData

internal suspend fun CoroutineScope.WidgetElkLoadLambda(
    post: suspend CoroutineScope.() -> Unit,
    pre: suspend CoroutineScope.() -> Unit,
    delayMillis: Long,
    sid: ElkSendCoordinator,
    text: String,
    data: ELKData
) {
    val result = runCatching {
        pre.invoke(this)
        delay(delayMillis)
        val url = NativeDialogLauncher.getInstance().widgetsData.value.partnerProfileUrl
        // Without a profile URL no request is made, and only the loading flag for this text is
        // cleared.
        if (url == null) {
            Log.e("WidgetELK", "Не инициализирован profile url в методе SID.Initializer.initialize()")
            sid.uiRamStorage.setLoading(text, false)
        } else {
            val partnerId = sid.generalRamStorage.getPartnerId()
            when (
                val response = sid.elkRepository.load(
                    url = url,
                    text = text,
                    loadLite = data.loadLite,
                    partnerId = partnerId
                )
            ) {

                is AppTokenSuccess<*> -> {
                    // If the body is not an ItemPropertyData, the cast throws, and the exception
                    // is held by runCatching and rethrown after post.
                    sid.sendElkData(data, response.body as ItemPropertyData, text)
                }

                is ScreenLoadException -> {
                    // The event falls back to data.type when widgetName is null.
                    sid.eventStorage.trackEvent(
                        ELKEvents.WidgetErrorELK(data.widgetName ?: data.type, response.code, response.errorMessage)
                    )
                    sid.uiRamStorage.setError(text, true)
                }
            }
        }
    }
    // post runs even when loading failed; the failure is rethrown afterwards
    post.invoke(this)
    result.getOrThrow()
}
